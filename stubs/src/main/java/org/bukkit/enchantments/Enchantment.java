package org.bukkit.enchantments;

/**
 * Stand-in of Bukkit's Enchantment: an enchantment by its name.
 */
public class Enchantment
{
	private final String name;

	public Enchantment(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}
}
