package org.bukkit;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Stand-in of the Spigot 1.8.8 server: one world, the online players, the plugins loaded by their
 * plugin.yml with their commands, listeners, services and tasks. It plays a join, a chat line, a
 * command and a quit the way the real server does, and prints on its output all that a player or
 * the console is shown, and the log.
 */
public class Server
{
	public static final String CONSOLE_LINES = "Console lines: join NAME [op] | quit NAME | NAME: /COMMAND | NAME: TEXT | /COMMAND | stop";
	private final File folder;
	private final PrintStream out;
	private final World world = new World("world");
	private final List<Player> players = new ArrayList<Player>();
	private final Set<String> knownPlayers = new HashSet<String>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ServicesManager servicesManager = new ServicesManager();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender(this);

	/**
	 * Loads a plugin's own classes and files before its parent's, as a plugin jar on the real
	 * server is the only place its classes are found.
	 */
	private static class PluginClassLoader extends URLClassLoader
	{
		PluginClassLoader(URL url)
		{
			super(new URL[] { url }, Server.class.getClassLoader());
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
		{
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null) {
					return loaded;
				}
				try {
					return findClass(name);
				}
				catch (ClassNotFoundException ex) {
					return super.loadClass(name, resolve);
				}
			}
		}

		@Override
		public URL getResource(String name)
		{
			URL url = findResource(name);
			return url != null ? url : super.getResource(name);
		}
	}

	public Server(File folder, final PrintStream out)
	{
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
		Logger root = Logger.getLogger("");
		for (Handler handler : root.getHandlers()) {
			root.removeHandler(handler);
		}
		root.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record)
			{
				print("[" + record.getLevel() + "] " + record.getMessage());
				if (record.getThrown() != null) {
					record.getThrown().printStackTrace(out);
				}
			}

			@Override
			public void flush()
			{
			}

			@Override
			public void close()
			{
			}
		});
	}

	public synchronized void print(String line)
	{
		out.println(line);
	}

	/**
	 * Registers the Vault stand-in when vault.yml sits in the server folder, loads each plugin (a
	 * jar or a folder of classes) by its plugin.yml, then enables them in that order.
	 */
	public void start(List<File> pluginFiles) throws Exception
	{
		if (new File(folder, "vault.yml").exists()) {
			load(new ByteArrayInputStream("name: Vault\nversion: 1.5.6\nmain: net.milkbowl.vault.Vault\n".getBytes(StandardCharsets.UTF_8)), Server.class.getClassLoader());
		}
		for (File file : pluginFiles) {
			ClassLoader loader = new PluginClassLoader(file.toURI().toURL());
			try (InputStream yml = loader.getResource("plugin.yml").openStream()) {
				load(yml, loader);
			}
		}
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			pluginManager.enablePlugin(plugin);
		}
	}

	private void load(InputStream yml, ClassLoader loader) throws ReflectiveOperationException
	{
		PluginDescriptionFile description = new PluginDescriptionFile(yml);
		for (Object name : description.getCommands().keySet()) {
			commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
		}
		JavaPlugin.prepare(this, description, new File(folder, "plugins/" + description.getName()), loader);
		pluginManager.addPlugin((JavaPlugin) Class.forName(description.getMain(), true, loader).newInstance());
	}

	/**
	 * One console line: join NAME [op], quit NAME, NAME: /COMMAND, NAME: TEXT, /COMMAND or stop.
	 * Returns false once the server has stopped.
	 */
	public boolean handle(String line)
	{
		String[] words = line.trim().split(" ");
		int colon = line.indexOf(": ");
		if (line.trim().equals("stop")) {
			stop();
			return false;
		}
		if (line.startsWith("/")) {
			dispatchCommand(console, line.substring(1));
		}
		else if (words[0].equals("join") && words.length > 1 && getPlayerExact(words[1]) != null) {
			print(words[1] + " is online already");
		}
		else if (words[0].equals("join") && words.length > 1) {
			join(words[1], words.length > 2 && words[2].equals("op"));
		}
		else if (words[0].equals("quit") && words.length > 1) {
			Player player = online(words[1]);
			if (player != null) {
				quit(player);
			}
		}
		else if (colon > 0) {
			Player player = online(line.substring(0, colon));
			String text = line.substring(colon + 2);
			if (player != null && text.startsWith("/")) {
				dispatchCommand(player, text.substring(1));
			}
			else if (player != null) {
				chat(player, text);
			}
		}
		else {
			print(CONSOLE_LINES);
		}
		return true;
	}

	private Player online(String name)
	{
		Player player = getPlayerExact(name);
		if (player == null) {
			print(name + " is not online");
		}
		return player;
	}

	/**
	 * A name that joined before comes back as a returning player.
	 */
	public Player join(String name, boolean op)
	{
		Player player = new CraftPlayer(this, name, op, !knownPlayers.add(name.toLowerCase()));
		players.add(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00A7e" + name + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null) {
			broadcastMessage(event.getJoinMessage());
		}
		return player;
	}

	public void quit(Player player)
	{
		PlayerQuitEvent event = new PlayerQuitEvent(player, "\u00A7e" + player.getName() + " left the game");
		pluginManager.callEvent(event);
		players.remove(player);
		if (event.getQuitMessage() != null) {
			broadcastMessage(event.getQuitMessage());
		}
	}

	/**
	 * Unless a listener cancels it, the line built from the event's format goes to the console and
	 * to every recipient.
	 */
	public void chat(Player player, String message)
	{
		// The event is fired on the calling thread, whereas Spigot fires it off the main thread
		// for typed chat.
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message, new LinkedHashSet<Player>(players));
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			String line = String.format(event.getFormat(), player.getDisplayName(), event.getMessage());
			print(line);
			for (Player recipient : event.getRecipients()) {
				recipient.sendMessage(line);
			}
		}
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine)
	{
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			// The executor is called directly. Unlike Bukkit's PluginCommand, this skips the
			// plugin.yml permission check and ignores a false return instead of sending the usage.
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		catch (Throwable ex) {
			sender.sendMessage("\u00A7cAn internal error occurred while attempting to perform this command");
			Logger.getLogger("Minecraft").log(Level.SEVERE, "Exception executing command '" + commandLine + "'", ex);
		}
		return true;
	}

	public void tick()
	{
		world.tick();
		scheduler.tick();
	}

	/**
	 * Disables the plugins, the last loaded first.
	 */
	public void stop()
	{
		List<JavaPlugin> plugins = Arrays.asList(pluginManager.getPlugins());
		Collections.reverse(plugins);
		for (JavaPlugin plugin : plugins) {
			pluginManager.disablePlugin(plugin);
		}
		print("Server stopped");
	}

	public File getWorldContainer()
	{
		return folder;
	}

	public List<World> getWorlds()
	{
		return Collections.singletonList(world);
	}

	public Collection<Player> getOnlinePlayers()
	{
		return Collections.unmodifiableList(new ArrayList<Player>(players));
	}

	public Player getPlayerExact(String name)
	{
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	/**
	 * The player of that name, or else the online player whose name starts with it most closely.
	 */
	public Player getPlayer(String name)
	{
		Player found = null;
		for (Player player : players) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase()) && (found == null || player.getName().length() < found.getName().length())) {
				found = player;
			}
		}
		return found;
	}

	public void broadcastMessage(String message)
	{
		for (Player player : players) {
			player.sendMessage(message);
		}
		print(message);
	}

	public int getMaxPlayers()
	{
		// This is fixed at 20, while Spigot reads max-players from server.properties.
		return 20;
	}

	public String getBukkitVersion()
	{
		return "1.8.8-R0.1-SNAPSHOT";
	}

	public PluginCommand getPluginCommand(String name)
	{
		return commands.get(name.toLowerCase());
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public BukkitScheduler getScheduler()
	{
		return scheduler;
	}

	public ServicesManager getServicesManager()
	{
		return servicesManager;
	}

	public ScoreboardManager getScoreboardManager()
	{
		return scoreboardManager;
	}
}
