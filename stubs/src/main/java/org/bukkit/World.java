package org.bukkit;

import java.util.Random;
import java.util.UUID;

/**
 * Stand-in of Bukkit's World: the one overworld of the stand-in server, with the settings a new
 * server starts with; its time runs on with the server's ticks.
 */
public class World
{
	public enum Environment
	{
		NORMAL, NETHER, THE_END
	}

	private final String name;
	private final UUID uid = UUID.randomUUID();
	private final long seed = new Random().nextLong();
	private final Location spawn;
	private final Difficulty difficulty = Difficulty.EASY;
	private final int monsterLimit = 70, animalLimit = 15, waterAnimalLimit = 5, ambientLimit = 15;
	private long fullTime;
	private int thunderDuration;	// no weather runs here, so it stays clear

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

	public int getThunderDuration()
	{
		return thunderDuration;
	}

	public Environment getEnvironment()
	{
		return Environment.NORMAL;
	}

	public boolean getPVP()
	{
		return true;
	}

	public Difficulty getDifficulty()
	{
		return difficulty;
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
		return animalLimit;
	}

	public int getMonsterSpawnLimit()
	{
		return monsterLimit;
	}

	public int getWaterAnimalSpawnLimit()
	{
		return waterAnimalLimit;
	}

	public int getAmbientSpawnLimit()
	{
		return ambientLimit;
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
