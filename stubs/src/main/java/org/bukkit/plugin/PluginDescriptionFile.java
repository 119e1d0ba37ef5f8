// Stand-in for the game server's PluginDescriptionFile: plugin.yml.
package org.bukkit.plugin;

import java.util.LinkedHashMap;

public class PluginDescriptionFile extends LinkedHashMap<String, Object> {
	public String getName() {
		return (String) get("name");
	}

	public String getVersion() {
		return String.valueOf(get("version"));
	}
}
