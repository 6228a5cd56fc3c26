package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;

/**
 * Stand-in of Bukkit's AsyncPlayerChatEvent: unless cancelled, the server sends
 * String.format(format, display name, message) to every recipient. As on the real server, a
 * format that String.format refuses is refused by setFormat and the old one stays.
 */
public class AsyncPlayerChatEvent extends PlayerEvent
{
	private final Set<Player> recipients;
	private final String message;
	private String format = "<%1$s> %2$s";
	private boolean cancelled;

	public AsyncPlayerChatEvent(Player player, String message, Set<Player> recipients)
	{
		super(player);
		this.message = message;
		this.recipients = recipients;
	}

	public String getMessage()
	{
		return message;
	}

	public String getFormat()
	{
		return format;
	}

	public void setFormat(String format)
	{
		String.format(format, getPlayer(), message);
		this.format = format;
	}

	public Set<Player> getRecipients()
	{
		return recipients;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(boolean cancelled)
	{
		this.cancelled = cancelled;
	}
}
