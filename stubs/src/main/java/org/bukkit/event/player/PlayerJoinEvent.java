package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in of Bukkit's PlayerJoinEvent: the join message is broadcast after the listeners ran.
 */
public class PlayerJoinEvent extends PlayerEvent
{
	private String joinMessage;

	public PlayerJoinEvent(Player player, String joinMessage)
	{
		super(player);
		this.joinMessage = joinMessage;
	}

	public String getJoinMessage()
	{
		return joinMessage;
	}

	public void setJoinMessage(String joinMessage)
	{
		this.joinMessage = joinMessage;
	}
}
