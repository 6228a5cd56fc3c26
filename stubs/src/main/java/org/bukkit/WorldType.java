package org.bukkit;

/**
 * Stand-in of Bukkit's WorldType.
 */
public enum WorldType
{
	NORMAL
}
