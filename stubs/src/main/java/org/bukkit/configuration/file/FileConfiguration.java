// Stand-in for the game server's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;

public class FileConfiguration extends LinkedHashMap<String, Object> {
	public String getString(String key) {
		// Non-string values throw here; Bukkit stringifies them.
		return (String) get(key);
	}

	public int getInt(String key) {
		return (Integer) getOrDefault(key, 0);
	}

	public void set(String key, Object value) {
		put(key, value);
	}
}
