// Stand-in for the game server: enables the plug-in from plugin.yml, then reads typed lines.
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final CommandSender console = new CommandSender("CONSOLE", null);
	private final JavaPlugin plugin;

	public Server() throws Exception {
		PluginDescriptionFile description = new Yaml().loadAs(getClass().getResourceAsStream("/plugin.yml"), PluginDescriptionFile.class);
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, description);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Scanner in = new Scanner(System.in);
		while (server.line(in.hasNextLine() ? in.nextLine() : "stop")) {
		}
	}

	// One typed line; false after stop.
	public boolean line(String line) throws Exception {
		String[] words = line.trim().split(" +");
		if (words[0].equals("stop")) {
			plugin.onDisable();
			return false;
		}
		if (words[0].equals("join") && words.length > 1) {
			Player player = new Player(words[1], new HashSet<>(Arrays.asList(words).subList(2, words.length)), new Location(players.size() * 10, 64, 0));
			players.put(words[1], player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
			return true;
		}
		String label = words[words.length - 1];
		CommandSender sender = words.length == 1 ? console : players.get(words[0]);
		if (sender == null || !label.startsWith("/")) {
			System.out.println("Unknown line");
		}
		else if (!plugin.onCommand(sender, new Command(), label.substring(1), new String[0])) {
			// A false result prints "Usage: " plus the typed label here, whereas Bukkit sends the
			// usage text from plugin.yml.
			sender.sendMessage("Usage: " + label);
		}
		return true;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public Player getPlayerExact(String name) {
		// Lookup here is case-sensitive, unlike Bukkit's getPlayerExact, which ignores case.
		return players.get(name);
	}
}
