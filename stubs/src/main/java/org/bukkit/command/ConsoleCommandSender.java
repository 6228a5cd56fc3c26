package org.bukkit.command;

import org.bukkit.Server;

/**
 * Stand-in of Bukkit's ConsoleCommandSender: what it is sent is printed on the server's console.
 */
public class ConsoleCommandSender implements CommandSender
{
	private final Server server;

	public ConsoleCommandSender(Server server)
	{
		this.server = server;
	}

	public void sendMessage(String message)
	{
		server.print(message);
	}

	public String getName()
	{
		return "CONSOLE";
	}

	public boolean hasPermission(String name)
	{
		return true;
	}
}
