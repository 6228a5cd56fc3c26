package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Stand-in of Bukkit's PluginDescriptionFile: a plugin's name, version, main class and commands,
 * read from its plugin.yml.
 */
public class PluginDescriptionFile
{
	private final String name;
	private final String version;
	private final String main;
	private final Map<?, ?> commands;

	@SuppressWarnings("deprecation")
	public PluginDescriptionFile(InputStream stream)
	{
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(stream);
		// A missing name, version or main stays null here; Bukkit throws
		// InvalidDescriptionException instead.
		this.name = yml.getString("name");
		this.version = yml.getString("version");
		this.main = yml.getString("main");
		Object commands = yml.get("commands");
		this.commands = commands instanceof Map ? (Map<?, ?>) commands : Collections.emptyMap();
	}

	public String getName()
	{
		return name;
	}

	public String getVersion()
	{
		return version;
	}

	public String getMain()
	{
		return main;
	}

	public Map<?, ?> getCommands()
	{
		return commands;
	}
}
