package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in of Bukkit's Objective: a title, the slot it is shown in and a score for each entry.
 */
public class Objective
{
	final Map<String, Score> scores = new LinkedHashMap<String, Score>();
	DisplaySlot displaySlot;
	String displayName;

	Objective(String name)
	{
		this.displayName = name;
	}

	public void setDisplaySlot(DisplaySlot displaySlot)
	{
		this.displaySlot = displaySlot;
	}

	public void setDisplayName(String displayName)
	{
		this.displayName = displayName;
	}

	public Score getScore(String entry)
	{
		if (!scores.containsKey(entry)) {
			scores.put(entry, new Score());
		}
		return scores.get(entry);
	}
}
