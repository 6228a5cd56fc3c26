package net.milkbowl.vault;

import java.io.File;

import net.milkbowl.vault.chat.Chat;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in of the Vault plugin with an economy and a chat plugin behind it: on enable it registers
 * an Economy and a Chat that read each player's balance, prefix, suffix and group from vault.yml
 * in the server folder, under the player's name.
 */
public class Vault extends JavaPlugin
{
	@Override
	public void onEnable()
	{
		final FileConfiguration players = YamlConfiguration.loadConfiguration(new File(getServer().getWorldContainer(), "vault.yml"));
		getServer().getServicesManager().register(Economy.class, new Economy() {
			public double getBalance(Player player)
			{
				Object balance = players.get(player.getName() + ".balance");
				return balance instanceof Number ? ((Number) balance).doubleValue() : 0;
			}
		});
		getServer().getServicesManager().register(Chat.class, new Chat() {
			public String getPlayerPrefix(Player player)
			{
				return text(player, "prefix");
			}

			public String getPlayerSuffix(Player player)
			{
				return text(player, "suffix");
			}

			public String getPrimaryGroup(Player player)
			{
				return text(player, "group");
			}

			private String text(Player player, String key)
			{
				String text = players.getString(player.getName() + "." + key);
				return text == null ? "" : text;
			}
		});
	}
}
