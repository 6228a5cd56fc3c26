package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in of Bukkit's JavaPlugin. As on the real server, the server, description, data folder and
 * class loader are handed over before the subclass is built (see prepare), so its field
 * initialisers can already use them.
 */
public class JavaPlugin
{
	private static Server nextServer;
	private static PluginDescriptionFile nextDescription;
	private static File nextDataFolder;
	private static ClassLoader nextClassLoader;

	private final Server server = nextServer;
	private final PluginDescriptionFile description = nextDescription;
	private final File dataFolder = nextDataFolder;
	private final ClassLoader classLoader = nextClassLoader;
	private final File configFile = new File(dataFolder, "config.yml");
	private FileConfiguration config;

	/**
	 * What the next plugin built takes; the server calls this right before it builds one.
	 */
	public static void prepare(Server server, PluginDescriptionFile description, File dataFolder, ClassLoader classLoader)
	{
		nextServer = server;
		nextDescription = description;
		nextDataFolder = dataFolder;
		nextClassLoader = classLoader;
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public Server getServer()
	{
		return server;
	}

	public PluginDescriptionFile getDescription()
	{
		return description;
	}

	public String getName()
	{
		return description.getName();
	}

	public File getDataFolder()
	{
		return dataFolder;
	}

	public Logger getLogger()
	{
		// This is a plain named logger, while Bukkit's PluginLogger adds a [name] prefix to each
		// record.
		return Logger.getLogger(getName());
	}

	public PluginCommand getCommand(String name)
	{
		// This stub returns any plugin's command, while Bukkit gives null for a command another
		// plugin owns.
		return server.getPluginCommand(name);
	}

	public FileConfiguration getConfig()
	{
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * Reads config.yml from the data folder, with the jar's copy as defaults.
	 */
	@SuppressWarnings("deprecation")
	public void reloadConfig()
	{
		config = YamlConfiguration.loadConfiguration(configFile);
		InputStream defaults = getResource("config.yml");
		if (defaults != null) {
			config.setDefaults(YamlConfiguration.loadConfiguration(defaults));
		}
	}

	public void saveConfig()
	{
		try {
			getConfig().save(configFile);
		}
		catch (IOException ex) {
			getLogger().log(Level.SEVERE, "Could not save config to " + configFile, ex);
		}
	}

	public void saveDefaultConfig()
	{
		if (!configFile.exists()) {
			saveResource("config.yml", false);
		}
	}

	/**
	 * The file of that name in the plugin's jar, read afresh (never from a cached jar); null when
	 * the jar has none.
	 */
	public InputStream getResource(String filename)
	{
		try {
			URL url = classLoader.getResource(filename);
			if (url == null) {
				return null;
			}
			URLConnection connection = url.openConnection();
			connection.setUseCaches(false);
			return connection.getInputStream();
		}
		catch (IOException ex) {
			return null;
		}
	}

	/**
	 * Copies a file of the jar into the data folder; an existing file stays unless replace is set.
	 */
	public void saveResource(String resourcePath, boolean replace)
	{
		File outFile = new File(dataFolder, resourcePath);
		try (InputStream in = getResource(resourcePath)) {
			if (in == null) {
				throw new IllegalArgumentException("The jar holds no " + resourcePath);
			}
			if (outFile.exists() && !replace) {
				getLogger().warning("Not saving " + outFile + ": it exists already");
				return;
			}
			outFile.getParentFile().mkdirs();
			Files.copy(in, outFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		catch (IOException ex) {
			getLogger().log(Level.SEVERE, "Could not save " + outFile, ex);
		}
	}
}
