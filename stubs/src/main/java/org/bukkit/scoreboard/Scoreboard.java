package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in of Bukkit's Scoreboard: its objectives, and the sidebar a client would draw from them.
 */
public class Scoreboard
{
	private final List<Objective> objectives = new ArrayList<Objective>();

	public Objective registerNewObjective(String name, String criteria)
	{
		// Criteria is ignored and a reused name is kept, where Bukkit throws.
		Objective objective = new Objective(name);
		objectives.add(objective);
		return objective;
	}

	/**
	 * The sidebar objective's title, then its entries by score from highest to lowest as
	 * "score: entry", a line each; empty when no objective is in the sidebar.
	 */
	public String getSidebar()
	{
		for (Objective objective : objectives) {
			if (objective.displaySlot == DisplaySlot.SIDEBAR) {
				List<Map.Entry<String, Score>> entries = new ArrayList<Map.Entry<String, Score>>(objective.scores.entrySet());
				entries.sort((a, b) -> b.getValue().getScore() - a.getValue().getScore());
				StringBuilder sidebar = new StringBuilder(objective.displayName);
				for (Map.Entry<String, Score> entry : entries) {
					sidebar.append('\n').append(entry.getValue().getScore()).append(": ").append(entry.getKey());
				}
				return sidebar.toString();
			}
		}
		return "";
	}
}
