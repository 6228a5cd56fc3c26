package org.bukkit.command;

/**
 * Stand-in of Bukkit's Command: a command by its name in plugin.yml.
 */
public class Command
{
	private final String name;

	protected Command(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
