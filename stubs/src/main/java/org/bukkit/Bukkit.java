package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

/**
 * Stand-in of Bukkit's static entry point: it hands on to the one stand-in server that runs.
 */
public final class Bukkit
{
	private static Server server;

	private Bukkit()
	{
	}

	/**
	 * Replaces; Bukkit throws on resetting.
	 */
	public static void setServer(Server server)
	{
		Bukkit.server = server;
	}

	public static Server getServer()
	{
		return server;
	}

	public static Collection<Player> getOnlinePlayers()
	{
		return server.getOnlinePlayers();
	}

	public static void broadcastMessage(String message)
	{
		server.broadcastMessage(message);
	}
}
