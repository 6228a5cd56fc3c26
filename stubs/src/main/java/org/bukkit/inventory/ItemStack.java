package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

/**
 * Stand-in of Bukkit's ItemStack: a material, an amount and its enchantments with their levels.
 */
public class ItemStack
{
	private final Material type;
	private final int amount;
	private final Map<Enchantment, Integer> enchantments = new HashMap<Enchantment, Integer>();

	public ItemStack(Material type, int amount)
	{
		this.type = type;
		this.amount = amount;
	}

	public Material getType()
	{
		return type;
	}

	@Deprecated
	public int getTypeId()
	{
		return type.getId();
	}

	public int getAmount()
	{
		return amount;
	}

	public Map<Enchantment, Integer> getEnchantments()
	{
		// This is a live, changeable map here, while Bukkit returns an unmodifiable one.
		return enchantments;
	}
}
