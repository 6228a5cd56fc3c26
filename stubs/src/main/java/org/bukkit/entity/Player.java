package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Stand-in of Bukkit's Player: a player of the stand-in server with plain state. An op has every
 * permission, anyone else none. Each line the player is sent is printed as "[name] line", and the
 * sidebar is printed whenever it changes.
 */
public class Player implements CommandSender
{
	private final Server server;
	private final String name;
	private final boolean op;
	private final boolean playedBefore;
	private final UUID uuid;
	private final Location location;
	private final Map<String, Integer> statistics = new HashMap<String, Integer>();
	private String displayName;
	private GameMode gameMode = GameMode.SURVIVAL;
	private final ItemStack itemInHand = new ItemStack(Material.AIR, 0);
	private String sidebar = "";

	public Player(Server server, String name, boolean op, boolean playedBefore)
	{
		this.server = server;
		this.name = name;
		this.op = op;
		this.playedBefore = playedBefore;
		this.displayName = name;
		// an offline-mode server derives the id from the name
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.location = server.getWorlds().get(0).getSpawnLocation();
	}

	public String getName()
	{
		return name;
	}

	public boolean hasPermission(String permission)
	{
		return op;
	}

	public void sendMessage(String message)
	{
		server.print("[" + name + "] " + message);
	}

	public Server getServer()
	{
		return server;
	}

	public boolean hasPlayedBefore()
	{
		return playedBefore;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	public String getPlayerListName()
	{
		return name;
	}

	public UUID getUniqueId()
	{
		return uuid;
	}

	public InetSocketAddress getAddress()
	{
		return new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
	}

	public Location getLocation()
	{
		return location;
	}

	public World getWorld()
	{
		return location.getWorld();
	}

	public GameMode getGameMode()
	{
		return gameMode;
	}

	public void setGameMode(GameMode gameMode)
	{
		this.gameMode = gameMode;
	}

	/**
	 * These values are fixed here, while Bukkit returns the player's current health, food and
	 * experience.
	 */
	public double getHealth()
	{
		return 20;
	}

	public double getHealthScale()
	{
		return 20;
	}

	public int getFoodLevel()
	{
		return 20;
	}

	public int getTotalExperience()
	{
		return 0;
	}

	public int getLevel()
	{
		return 0;
	}

	/**
	 * The experience the next level takes in 1.8, by the current level.
	 */
	public int getExpToLevel()
	{
		int level = getLevel();
		return level >= 30 ? 112 + (level - 30) * 9 : level >= 15 ? 37 + (level - 15) * 5 : 7 + level * 2;
	}

	public ItemStack getItemInHand()
	{
		return itemInHand;
	}

	public int getStatistic(Statistic statistic)
	{
		// This stub takes any statistic here, while Bukkit throws for MINE_BLOCK and BREAK_ITEM,
		// which need a material.
		return getStatistic(statistic, null);
	}

	/**
	 * Refuses a material that has no such statistic, as the server does: BREAK_ITEM is kept only for
	 * items that wear out, MINE_BLOCK for no AIR.
	 */
	public int getStatistic(Statistic statistic, Material material)
	{
		if (statistic == Statistic.BREAK_ITEM && material.getMaxDurability() == 0
				|| statistic == Statistic.MINE_BLOCK && material == Material.AIR) {
			throw new IllegalArgumentException("The supplied Material does not have a corresponding statistic");
		}
		Integer value = statistics.get(statistic + ":" + material);
		return value == null ? 0 : value;
	}

	public void incrementStatistic(Statistic statistic, Material material, int amount)
	{
		// Any amount is added here, while Bukkit refuses an amount below 1.
		statistics.put(statistic + ":" + material, getStatistic(statistic, material) + amount);
	}

	public void setScoreboard(Scoreboard scoreboard)
	{
		String shown = scoreboard.getSidebar();
		if (!shown.equals(sidebar)) {
			sidebar = shown;
			for (String line : shown.split("\n")) {
				server.print("[" + name + " sidebar] " + line);
			}
		}
	}
}
