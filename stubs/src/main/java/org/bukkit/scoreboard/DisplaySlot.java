package org.bukkit.scoreboard;

/**
 * Stand-in of Bukkit's DisplaySlot.
 */
public enum DisplaySlot
{
	/**
	 * Only SIDEBAR exists here; Bukkit also has PLAYER_LIST and BELOW_NAME.
	 */
	SIDEBAR
}
