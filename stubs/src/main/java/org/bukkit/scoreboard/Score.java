package org.bukkit.scoreboard;

/**
 * Stand-in of Bukkit's Score: one entry's score in an objective.
 */
public class Score
{
	private int score;

	public int getScore()
	{
		return score;
	}

	public void setScore(int score)
	{
		this.score = score;
	}
}
