package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in of Bukkit's ServicesManager: one provider for each service class.
 */
public class ServicesManager
{
	private final Map<Class<?>, RegisteredServiceProvider<?>> providers = new HashMap<Class<?>, RegisteredServiceProvider<?>>();

	public <T> void register(Class<T> service, T provider)
	{
		// Replaces the earlier provider; Bukkit keeps several by priority.
		providers.put(service, new RegisteredServiceProvider<T>(provider));
	}

	@SuppressWarnings("unchecked")
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service)
	{
		return (RegisteredServiceProvider<T>) providers.get(service);
	}
}
