package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in of Bukkit's PluginManager: the loaded plugins, which of them are enabled, and the
 * listeners' @EventHandler methods, called in the order they were registered. A handler that
 * throws is logged and the others still run, as on the real server.
 */
public class PluginManager
{
	private static final Logger log = Logger.getLogger("Minecraft");
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Set<JavaPlugin> enabled = new LinkedHashSet<JavaPlugin>();
	private final List<Handler> handlers = new ArrayList<Handler>();

	private static class Handler
	{
		final JavaPlugin plugin;
		final Listener listener;
		final Method method;

		Handler(JavaPlugin plugin, Listener listener, Method method)
		{
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
		}
	}

	public void addPlugin(JavaPlugin plugin)
	{
		plugins.add(plugin);
	}

	public JavaPlugin getPlugin(String name)
	{
		for (JavaPlugin plugin : plugins) {
			if (plugin.getName().equals(name)) {
				return plugin;
			}
		}
		return null;
	}

	public JavaPlugin[] getPlugins()
	{
		return plugins.toArray(new JavaPlugin[0]);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		// A disabled plugin may register here, while Bukkit throws IllegalPluginAccessException
		// for it.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.add(new Handler(plugin, listener, method));
			}
		}
	}

	public void callEvent(Event event)
	{
		for (Handler handler : new ArrayList<Handler>(handlers)) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				}
				catch (InvocationTargetException | IllegalAccessException ex) {
					Throwable cause = ex instanceof InvocationTargetException ? ex.getCause() : ex;
					log.log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + handler.plugin.getName(), cause);
				}
			}
		}
	}

	/**
	 * A plugin whose onEnable throws is logged and disabled again.
	 */
	public void enablePlugin(JavaPlugin plugin)
	{
		if (enabled.add(plugin)) {
			log.info("[" + plugin.getName() + "] Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
			try {
				plugin.onEnable();
			}
			catch (Throwable ex) {
				log.log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), ex);
				disablePlugin(plugin);
			}
		}
	}

	/**
	 * Calls onDisable, then drops the plugin's listeners and cancels its tasks.
	 */
	public void disablePlugin(JavaPlugin plugin)
	{
		if (enabled.remove(plugin)) {
			try {
				plugin.onDisable();
			}
			catch (Throwable ex) {
				log.log(Level.SEVERE, "Error occurred while disabling " + plugin.getName(), ex);
			}
			// Services the plugin registered stay here, while Bukkit also unregisters them on
			// disable.
			handlers.removeIf(handler -> handler.plugin == plugin);
			plugin.getServer().getScheduler().cancelTasks(plugin);
		}
	}
}
