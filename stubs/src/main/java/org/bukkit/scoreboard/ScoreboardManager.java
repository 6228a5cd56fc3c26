package org.bukkit.scoreboard;

/**
 * Stand-in of Bukkit's ScoreboardManager.
 */
public class ScoreboardManager
{
	public Scoreboard getNewScoreboard()
	{
		return new Scoreboard();
	}
}
