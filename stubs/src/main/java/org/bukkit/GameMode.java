package org.bukkit;

/**
 * Stand-in of Bukkit's GameMode.
 */
public enum GameMode
{
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
