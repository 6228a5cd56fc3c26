package org.bukkit;

/**
 * Stand-in of Bukkit's Difficulty.
 */
public enum Difficulty
{
	EASY
}
