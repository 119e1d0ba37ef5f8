// Stand-in for the game server's Player.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private Location location;

	public Player(String name, Set<String> permissions, Location location) {
		super(name, permissions);
		this.location = location;
	}

	public String getDisplayName() {
		// Always the name; Bukkit's display name can be changed.
		return getName();
	}

	public Location getLocation() {
		return location;
	}

	public void teleport(Location location) {
		this.location = location;
		System.out.println(getName() + " now stands at " + location);
	}
}
