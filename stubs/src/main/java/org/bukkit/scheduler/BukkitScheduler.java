package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in of Bukkit's scheduler: repeating tasks run by the server's ticks, on the main thread.
 */
public class BukkitScheduler
{
	private final List<Task> tasks = new ArrayList<Task>();
	private long currentTick;
	private int lastId;

	private static class Task
	{
		final int id;
		final JavaPlugin plugin;
		final Runnable runnable;
		final long period;
		long nextRun;

		Task(int id, JavaPlugin plugin, Runnable runnable, long nextRun, long period)
		{
			this.id = id;
			this.plugin = plugin;
			this.runnable = runnable;
			this.nextRun = nextRun;
			this.period = period;
		}
	}

	/**
	 * First run after delay ticks (at the earliest the next tick), then every period ticks.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period)
	{
		tasks.add(new Task(++lastId, plugin, task, currentTick + Math.max(delay, 1), Math.max(period, 1)));
		return lastId;
	}

	public void cancelTasks(JavaPlugin plugin)
	{
		tasks.removeIf(task -> task.plugin == plugin);
	}

	/**
	 * One server tick: runs each task that is due; one that throws is logged and keeps its turn.
	 */
	public void tick()
	{
		currentTick++;
		for (Task task : new ArrayList<Task>(tasks)) {
			if (currentTick >= task.nextRun) {
				task.nextRun = currentTick + task.period;
				try {
					task.runnable.run();
				}
				catch (Throwable ex) {
					Logger.getLogger("Minecraft").log(Level.WARNING, "Task #" + task.id + " for " + task.plugin.getName() + " threw", ex);
				}
			}
		}
	}
}
