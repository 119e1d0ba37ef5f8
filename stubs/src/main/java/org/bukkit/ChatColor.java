// Stand-in for the game server's chat colours.
package org.bukkit;

public enum ChatColor {
	GREEN, WHITE, GOLD, RED, DARK_AQUA;

	@Override
	public String toString() {
		return "\u00A7" + "af6c3".charAt(ordinal());
	}
}
