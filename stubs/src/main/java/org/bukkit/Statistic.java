package org.bukkit;

/**
 * Stand-in of Bukkit's Statistic: the statistics the plugin reads.
 */
public enum Statistic
{
	DEATHS, MOB_KILLS, PLAYER_KILLS, MINE_BLOCK, BREAK_ITEM
}
