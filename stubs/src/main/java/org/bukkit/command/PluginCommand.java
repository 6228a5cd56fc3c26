package org.bukkit.command;

/**
 * Stand-in of Bukkit's PluginCommand: a command from a plugin.yml with the executor that runs it.
 */
public class PluginCommand extends Command
{
	private CommandExecutor executor;

	public PluginCommand(String name)
	{
		super(name);
	}

	/**
	 * The executor stays null until it is set here, while Bukkit defaults it to the owning plugin.
	 */
	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}

	public CommandExecutor getExecutor()
	{
		return executor;
	}
}
