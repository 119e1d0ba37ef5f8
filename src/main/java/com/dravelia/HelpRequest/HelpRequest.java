/*
 * Runs a Bukkit plugin that tracks a single pending help request in the plugin config. /request
 * stores the requesting player's name under "last-requested" and alerts online players who hold
 * the receive permission. /tptr teleports the sender to that player, clears the stored name and
 * increments the "helped" counter. /hr prints usage and the counter. Each change is saved to the
 * config at once, so the pending request and the count outlast restarts, and the join listener
 * reads the same key.
 */
package com.dravelia.HelpRequest;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class HelpRequest extends JavaPlugin {
	public PluginManager pm;
	public static final String ANSI_GREEN = "\u001B[32m";
	public static final String ANSI_RESET = "\033[0m";
	/**
	 * Holds this plugin so it can read the shared config; it only receives events after onEnable
	 * registers it.
	 */
	private HelpRequestPlayerListener playerListener = new HelpRequestPlayerListener(this);
	
	@Override
	public void onEnable() {
		this.pm = this.getServer().getPluginManager();
		
		File f = new File("./plugins/HelpRequest/config.yml");
		// The bundled default config is copied only when no file exists yet; otherwise the
		// in-memory config is written back, and the reload makes getConfig reflect the file on
		// disk.
		if (!f.exists()) {
			saveDefaultConfig();
		}
		else {
			saveConfig();
		}
		reloadConfig();
		
		System.out.println(ANSI_GREEN + "[HelpRequest v" + this.getDescription().getVersion() + "] Enabled!" + ANSI_RESET);
		
		// Registered after the config is loaded, so join events can already read "last-requested".
		this.pm.registerEvents(playerListener, this);
    }
	
    public void onDisable() {
    	System.out.println(ANSI_GREEN + "[HelpRequest v" + this.getDescription().getVersion() + "] Disabled!" + ANSI_RESET);
    }
    
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    	// Dispatch compares the label, so only these three exact labels are handled; anything else
    	// falls through to return false.
    	if (label.equals("hr")) {
			sender.sendMessage(ChatColor.GREEN + "---------- [ " + ChatColor.WHITE + "Help Request" + ChatColor.GREEN + " ] ----------");
			sender.sendMessage(ChatColor.GREEN + "/hr " + ChatColor.WHITE + "- Displays this information page.");
			sender.sendMessage(ChatColor.GREEN + "/request " + ChatColor.WHITE + "- Requests help from the admins.");
			if (sender.hasPermission("HelpRequest.tptr")) {
				sender.sendMessage(ChatColor.GREEN + "/tptr " + ChatColor.WHITE + "- Teleports to the requesting player.");
			}
			sender.sendMessage(ChatColor.GREEN + "There was a total of " + ChatColor.WHITE + this.getConfig().getInt("helped") + ChatColor.GREEN + " people helped using this plugin.");
			return true;
		}
		else if (label.equals("request")) {
			if (sender instanceof Player) {
				// Only one request is remembered. A repeat from the same player is refused until
				// /tptr clears it, but a request from another player overwrites the name: A then B
				// leaves only B reachable.
				if (!sender.getName().equals(this.getConfig().getString("last-requested"))) {
					sender.sendMessage(ChatColor.GOLD + "You've requested help from the admins, wait until one arrives to help you.");
					sender.sendMessage(ChatColor.GOLD + "If there is none available, please try again later.");
					this.getConfig().set("last-requested", sender.getName());
					// Saved immediately so a restart or a later join still sees the pending
					// request.
					this.saveConfig();
					for (Player targets: this.getServer().getOnlinePlayers()) {
						if (targets.hasPermission("HelpRequest.recieve")) {
							targets.sendMessage(ChatColor.GOLD + ((Player) sender).getDisplayName() + " has requested help! " +
												"Type " + ChatColor.GREEN + "/tptr " + ChatColor.GOLD + "to teleport to them!");
						}
					}
					return true;
				}
				else {
					sender.sendMessage(ChatColor.RED + "You've already requested help from the admins, please be patient.");
					return true;
				}
			}
			else {
				System.out.println("You need to be a player to do this.");
				// Returning false makes Bukkit show the command's usage text to the sender.
				return false;
			}
		}
		else if (label.equals("tptr")) {
			
			if (sender instanceof Player) {
				Player target = this.getServer().getPlayerExact(this.getConfig().getString("last-requested"));
				if (target != null && !this.getConfig().getString("last-requested").equals(null)) {
					((Player) sender).teleport(target.getLocation());
					sender.sendMessage(ChatColor.DARK_AQUA + "You teleport to: " + target.getDisplayName());
					// An empty string marks "no pending request"; the isEmpty checks here and in
					// the join listener depend on it.
					this.getConfig().set("last-requested", "");
					// getInt yields 0 for a missing key, so the first successful help stores 1.
					this.getConfig().set("helped", this.getConfig().getInt("helped") + 1);
					this.saveConfig();
					return true;
				}
				else {
					if (this.getConfig().getString("last-requested").isEmpty()) {
						sender.sendMessage(ChatColor.RED + "Nobody has requested help recently!");
						return true;
					}
					else if (target == null) {
						sender.sendMessage(ChatColor.RED + "The player isn't online or someone else already helped them.");
						return true;
					}
				}
			}
			else {
				System.out.println("You need to be a player.");
				return false;
			}
			
		}
		
		return false;
	}
}
