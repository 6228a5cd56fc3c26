package org.bukkit;

/**
 * Stand-in of Bukkit's Difficulty.
 */
public enum Difficulty
{
	PEACEFUL, EASY, NORMAL, HARD
}
