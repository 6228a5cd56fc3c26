package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

/**
 * Stand-in of Vault's Economy service.
 */
public interface Economy
{
	double getBalance(Player player);
}
