package net.milkbowl.vault.chat;

import org.bukkit.entity.Player;

/**
 * Stand-in of Vault's Chat service: a player's prefix, suffix and primary group.
 */
public abstract class Chat
{
	public abstract String getPlayerPrefix(Player player);

	public abstract String getPlayerSuffix(Player player);

	public abstract String getPrimaryGroup(Player player);
}
