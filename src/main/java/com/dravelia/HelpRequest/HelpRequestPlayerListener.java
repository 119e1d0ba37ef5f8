/*
 * Greets every joining player with how to ask for help. Joining players who hold the receive
 * permission are also told about any pending request that /request stored under "last-requested".
 */
package com.dravelia.HelpRequest;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class HelpRequestPlayerListener implements Listener {
	private HelpRequest plugin;
	
	public HelpRequestPlayerListener(HelpRequest instance) {
		this.plugin = instance;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		event.getPlayer().sendMessage(ChatColor.GREEN + "If you need help, please type " + ChatColor.WHITE +
				"/request" + ChatColor.GREEN + " to request help from the staff members.");
		String targetName = this.plugin.getConfig().getString("last-requested");
		// The value is null when the key was never set and empty after /tptr cleared it; both mean
		// nothing is pending.
		if (targetName != null && !targetName.isEmpty()) {
			if (event.getPlayer().hasPermission("HelpRequest.recieve")) {
				event.getPlayer().sendMessage(ChatColor.WHITE + targetName + ChatColor.GOLD +
					" had requested help while you were offline, if he's still online, feel free" +
					" to help him out with what he needs.");
			}
		}
	}
}
