package org.bukkit;

import java.util.Random;
import java.util.UUID;

/**
 * Stand-in of Bukkit's World: the one overworld of the stand-in server, with the settings and spawn
 * limits a new server starts with; its time runs on with the server's ticks.
 */
public class World
{
	public enum Environment
	{
		NORMAL
	}

	private final String name;
	private final UUID uid = UUID.randomUUID();
	private final long seed = new Random().nextLong();
	private final Location spawn;
	private long fullTime;

	public World(String name)
	{
		this.name = name;
		this.spawn = new Location(this, 0.5, 64, 0.5, 0, 0);
	}

	/**
	 * One server tick: the time goes on by one.
	 */
	public void tick()
	{
		fullTime++;
	}

	public String getName()
	{
		return name;
	}

	public UUID getUID()
	{
		return uid;
	}

	public long getSeed()
	{
		return seed;
	}

	public long getFullTime()
	{
		return fullTime;
	}

	/**
	 * No weather runs here, so no thunder is left.
	 */
	public int getThunderDuration()
	{
		return 0;
	}

	public Environment getEnvironment()
	{
		return Environment.NORMAL;
	}

	/**
	 * These are fixed in this stub, while Bukkit returns the world's current settings.
	 */
	public boolean getPVP()
	{
		return true;
	}

	public Difficulty getDifficulty()
	{
		return Difficulty.EASY;
	}

	public boolean getAllowAnimals()
	{
		return true;
	}

	public boolean getAllowMonsters()
	{
		return true;
	}

	public int getAnimalSpawnLimit()
	{
		return 15;
	}

	public int getMonsterSpawnLimit()
	{
		return 70;
	}

	public int getWaterAnimalSpawnLimit()
	{
		return 5;
	}

	public int getAmbientSpawnLimit()
	{
		return 15;
	}

	public Location getSpawnLocation()
	{
		return spawn;
	}

	public int getMaxHeight()
	{
		return 256;
	}

	public WorldType getWorldType()
	{
		return WorldType.NORMAL;
	}

	public int getSeaLevel()
	{
		return 63;
	}
}
