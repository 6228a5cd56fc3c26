package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in of Bukkit's PlayerQuitEvent: the quit message is broadcast after the listeners ran.
 */
public class PlayerQuitEvent extends PlayerEvent
{
	private String quitMessage;

	public PlayerQuitEvent(Player player, String quitMessage)
	{
		super(player);
		this.quitMessage = quitMessage;
	}

	public String getQuitMessage()
	{
		return quitMessage;
	}

	public void setQuitMessage(String quitMessage)
	{
		this.quitMessage = quitMessage;
	}
}
