package org.bukkit.command;

/**
 * Stand-in of Bukkit's CommandSender: a player or the console.
 */
public interface CommandSender
{
	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);
}
