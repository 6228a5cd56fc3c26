/*
 * Turns a player's live state into the text that replaces each {…} token. Identity, position,
 * health and experience are read from the Player itself, world settings from the world the player
 * is in, and counts from the server reached through the stored plugin. Economy and chat values
 * come from static fields on HubEssentials that are null-checked on every call. Every value is
 * converted with String.valueOf or toString, so numbers keep Java's default formatting. The many
 * mining methods differ only in the Material they pass to one private helper that reads the
 * mined-block statistic, and nothing is cached: each call asks the server again.
 */
package com.WeldeMex.HubEssentials;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;

/**
 * Gives the value of each {…} placeholder as text: from the player, the player's world, the
 * server, the player's statistics, or Vault's economy and chat, which give empty text when Vault
 * has none.
 */
public class Placeholder
{
	/**
	 * Used only to reach the Server for the server-wide values; the player-specific methods read
	 * everything from the Player they are given.
	 */
	private final HubEssentials main;

	public Placeholder(HubEssentials main)
	{
		this.main = main;
	}

	public String money(Player p)
	{
		// The economy is a static field on the plugin class, so it can be null for the whole
		// server. getBalance returns a double, so a balance of 100 prints as "100.0".
		return HubEssentials.econ == null ? "" : String.valueOf(HubEssentials.econ.getBalance(p));
	}

	public String prefix(Player p)
	{
		// Reads the static chat field, like suffix and group below; each method checks it on its
		// own, so with no chat service all three give empty text.
		return HubEssentials.chat == null ? "" : HubEssentials.chat.getPlayerPrefix(p);
	}

	public String suffix(Player p)
	{
		// Same null check as prefix, on the same static field.
		return HubEssentials.chat == null ? "" : HubEssentials.chat.getPlayerSuffix(p);
	}

	public String group(Player p)
	{
		// Same null check as prefix; the primary group name is passed through unchanged.
		return HubEssentials.chat == null ? "" : HubEssentials.chat.getPrimaryGroup(p);
	}

	public String maxplayers(Player p)
	{
		// Server-wide; the same value for every player.
		return String.valueOf(main.getServer().getMaxPlayers());
	}

	public String onlineplayers(Player p)
	{
		// Counts everyone online at the moment of the call, so a player who is still joining may
		// or may not be included.
		return String.valueOf(main.getServer().getOnlinePlayers().size());
	}

	public String bukkitversion()
	{
		// Needs no player because it only reads the server's reported version string.
		return main.getServer().getBukkitVersion();
	}

	public String worldscount(Player p)
	{
		// Number of worlds loaded at the moment, not the worlds configured on disk.
		return String.valueOf(main.getServer().getWorlds().size());
	}

	public String pluginscount(Player p)
	{
		// Length of the array of plugins the plugin manager holds, which includes this plugin
		// itself.
		return String.valueOf(main.getServer().getPluginManager().getPlugins().length);
	}

	public String uuid(Player p)
	{
		// UUID.toString gives the 36-character hyphenated form.
		return p.getUniqueId().toString();
	}

	public String locx(Player p)
	{
		// getBlockX floors the exact coordinate, so x = -0.5 gives -1, not 0; the same holds for
		// the y and z methods below.
		return String.valueOf(p.getLocation().getBlockX());
	}

	public String locy(Player p)
	{
		return String.valueOf(p.getLocation().getBlockY());
	}

	public String locz(Player p)
	{
		return String.valueOf(p.getLocation().getBlockZ());
	}

	public String pitch(Player p)
	{
		// Pitch is a float printed unrounded, for example "-37.5" or "12.345678".
		return String.valueOf(p.getLocation().getPitch());
	}

	public String yaw(Player p)
	{
		// Yaw is a float printed unrounded, like pitch.
		return String.valueOf(p.getLocation().getYaw());
	}

	public String foodlevel(Player p)
	{
		// Whole number from the player's food bar.
		return String.valueOf(p.getFoodLevel());
	}

	public String healthlevel(Player p)
	{
		// Health is a double here, so full health of 20 prints as "20.0".
		return String.valueOf(p.getHealth());
	}

	public String healthscale(Player p)
	{
		// The health scale is a double and prints with a fraction, like health.
		return String.valueOf(p.getHealthScale());
	}

	public String xp(Player p)
	{
		// Total experience points collected, as an int.
		return String.valueOf(p.getTotalExperience());
	}

	public String xplevel(Player p)
	{
		// The current experience level, not the points.
		return String.valueOf(p.getLevel());
	}

	public String xptolevel(Player p)
	{
		// The number of points needed to reach the next level.
		return String.valueOf(p.getExpToLevel());
	}

	public String iteminhandtype(Player p)
	{
		// Enum name of the held item's Material, for example "DIAMOND_SWORD".
		return p.getItemInHand().getType().toString();
	}

	public String iteminhand(Player p)
	{
		// The numeric id of the held item's Material instead of its name.
		return String.valueOf(p.getItemInHand().getTypeId());
	}

	public String iteminhandamount(Player p)
	{
		// Stack size of the held item.
		return String.valueOf(p.getItemInHand().getAmount());
	}

	/**
	 * Each enchantment of the item in hand as "NAME level", separated by commas.
	 */
	public String iteminhandenchantment(Player p)
	{
		// Starts empty, so an item without enchantments yields "".
		String enchantments = "";
		for (Map.Entry<Enchantment, Integer> e : p.getItemInHand().getEnchantments().entrySet()) {
			// A separator is added only once something is already in the text, so nothing leads or
			// trails. Two entries DAMAGE_ALL at 5 and DURABILITY at 3 give "DAMAGE_ALL 5,
			// DURABILITY 3", in the map's iteration order.
			enchantments += (enchantments.isEmpty() ? "" : ", ") + e.getKey().getName() + " " + e.getValue();
		}
		return enchantments;
	}

	public String gamemode(Player p)
	{
		// Enum name such as "SURVIVAL" or "CREATIVE".
		return p.getGameMode().toString();
	}

	public String playerlistname(Player p)
	{
		// The name shown in the tab list, which may differ from the login name.
		return p.getPlayerListName();
	}

	public String ipaddress(Player p)
	{
		return p.getAddress().getAddress().getHostAddress();
	}

	public String world_thunderduration(Player p)
	{
		// Remaining thunder time in ticks, printed as an int.
		return String.valueOf(p.getWorld().getThunderDuration());
	}

	public String world_seed(Player p)
	{
		// The seed is a long and may be negative.
		return String.valueOf(p.getWorld().getSeed());
	}

	public String world_fulltime(Player p)
	{
		// Full world time in ticks, which keeps growing across days rather than wrapping every
		// 24000 ticks like the day time.
		return String.valueOf(p.getWorld().getFullTime());
	}

	public String world_environment(Player p)
	{
		// Enum name such as "NORMAL", "NETHER" or "THE_END".
		return p.getWorld().getEnvironment().toString();
	}

	public String world_haspvp(Player p)
	{
		// Prints "true" or "false".
		return String.valueOf(p.getWorld().getPVP());
	}

	public String world_difficulty(Player p)
	{
		// Enum name such as "PEACEFUL" or "HARD".
		return p.getWorld().getDifficulty().toString();
	}

	public String world_uuid(Player p)
	{
		// The world's UUID, which differs from the player's UUID.
		return p.getWorld().getUID().toString();
	}

	public String world_allowanimals(Player p)
	{
		// Prints "true" or "false".
		return String.valueOf(p.getWorld().getAllowAnimals());
	}

	public String world_allowmonsters(Player p)
	{
		// Prints "true" or "false".
		return String.valueOf(p.getWorld().getAllowMonsters());
	}

	public String world_spawnlimit_animal(Player p)
	{
		// Per-world animal spawn limit, as an int.
		return String.valueOf(p.getWorld().getAnimalSpawnLimit());
	}

	public String world_spawnlimit_monster(Player p)
	{
		// Per-world monster spawn limit, as an int.
		return String.valueOf(p.getWorld().getMonsterSpawnLimit());
	}

	public String world_spawnlimit_water(Player p)
	{
		// Per-world water animal spawn limit, as an int.
		return String.valueOf(p.getWorld().getWaterAnimalSpawnLimit());
	}

	public String world_spawnlimit_ambient(Player p)
	{
		// Per-world ambient spawn limit, as an int.
		return String.valueOf(p.getWorld().getAmbientSpawnLimit());
	}

	public String world_spawnx(Player p)
	{
		// Spawn x is a double, so it prints with a fraction like "100.0", unlike locx, which
		// prints a whole block number.
		return String.valueOf(p.getWorld().getSpawnLocation().getX());
	}

	public String world_spawny(Player p)
	{
		// Spawn y is a double and prints with a fraction.
		return String.valueOf(p.getWorld().getSpawnLocation().getY());
	}

	public String world_spawnz(Player p)
	{
		// Spawn z is a double and prints with a fraction.
		return String.valueOf(p.getWorld().getSpawnLocation().getZ());
	}

	public String world_spawnyaw(Player p)
	{
		// Spawn yaw as an unrounded float.
		return String.valueOf(p.getWorld().getSpawnLocation().getYaw());
	}

	public String world_spawnpitch(Player p)
	{
		// Spawn pitch as an unrounded float.
		return String.valueOf(p.getWorld().getSpawnLocation().getPitch());
	}

	public String world_maxheight(Player p)
	{
		// The world's build height limit.
		return String.valueOf(p.getWorld().getMaxHeight());
	}

	public String world_type(Player p)
	{
		// Enum name of the world generator type, such as "NORMAL" or "FLAT".
		return p.getWorld().getWorldType().toString();
	}

	public String world_sealevel(Player p)
	{
		// Sea level height for the world.
		return String.valueOf(p.getWorld().getSeaLevel());
	}

	public String pkill(Player p)
	{
		// Untyped statistic, so no material or entity is needed.
		return String.valueOf(p.getStatistic(Statistic.PLAYER_KILLS));
	}

	public String mkill(Player p)
	{
		// Untyped statistic counting every mob kill together.
		return String.valueOf(p.getStatistic(Statistic.MOB_KILLS));
	}

	public String death(Player p)
	{
		// Untyped statistic counting the player's deaths.
		return String.valueOf(p.getStatistic(Statistic.DEATHS));
	}

	public String breakitem(Player p)
	{
		// the server keeps this statistic only for items that wear out, and refuses any other
		Material type = p.getItemInHand().getType();
		// Example: a diamond sword has a maximum durability above 0, so its break count is read;
		// stone has 0, so "0" comes back without asking the server at all.
		return type.getMaxDurability() > 0 ? String.valueOf(p.getStatistic(Statistic.BREAK_ITEM, type)) : "0";
	}

	public String mine_stone(Player p)
	{
		// Like every mining method below, this only picks the Material and hands it to mined.
		return mined(p, Material.STONE);
	}

	public String mine_stonebutton(Player p)
	{
		return mined(p, Material.STONE_BUTTON);
	}

	public String mine_stoneplate(Player p)
	{
		return mined(p, Material.STONE_PLATE);
	}

	public String mine_stonebrick_stair(Player p)
	{
		// The stone brick stair count is read from the Material SMOOTH_STAIRS.
		return mined(p, Material.SMOOTH_STAIRS);
	}

	public String mine_grass(Player p)
	{
		return mined(p, Material.GRASS);
	}

	public String mine_dirt(Player p)
	{
		return mined(p, Material.DIRT);
	}

	public String mine_cobblestone(Player p)
	{
		return mined(p, Material.COBBLESTONE);
	}

	public String mine_mossycobble(Player p)
	{
		return mined(p, Material.MOSSY_COBBLESTONE);
	}

	public String mine_cobblestair(Player p)
	{
		return mined(p, Material.COBBLESTONE_STAIRS);
	}

	public String mine_cobblewall(Player p)
	{
		return mined(p, Material.COBBLE_WALL);
	}

	public String mine_bricksblock(Player p)
	{
		return mined(p, Material.BRICK);
	}

	public String mine_mossystonebrick(Player p)
	{
		// Reads SMOOTH_BRICK, the Material for stone bricks.
		return mined(p, Material.SMOOTH_BRICK);
	}

	public String mine_brick_stair(Player p)
	{
		return mined(p, Material.BRICK_STAIRS);
	}

	public String mine_slab(Player p)
	{
		return mined(p, Material.STEP);
	}

	public String mine_doubleslab(Player p)
	{
		return mined(p, Material.DOUBLE_STEP);
	}

	public String mine_planks(Player p)
	{
		return mined(p, Material.WOOD);
	}

	public String mine_sapling(Player p)
	{
		return mined(p, Material.SAPLING);
	}

	public String mine_sand(Player p)
	{
		return mined(p, Material.SAND);
	}

	public String mine_gravel(Player p)
	{
		return mined(p, Material.GRAVEL);
	}

	public String mine_coalore(Player p)
	{
		return mined(p, Material.COAL_ORE);
	}

	public String mine_goldore(Player p)
	{
		return mined(p, Material.GOLD_ORE);
	}

	public String mine_ironore(Player p)
	{
		return mined(p, Material.IRON_ORE);
	}

	public String mine_redstoneore(Player p)
	{
		return mined(p, Material.REDSTONE_ORE);
	}

	public String mine_lapisore(Player p)
	{
		return mined(p, Material.LAPIS_ORE);
	}

	public String mine_diamondore(Player p)
	{
		return mined(p, Material.DIAMOND_ORE);
	}

	public String mine_emeraldore(Player p)
	{
		return mined(p, Material.EMERALD_ORE);
	}

	public String mine_coalblock(Player p)
	{
		return mined(p, Material.COAL_BLOCK);
	}

	public String mine_goldblock(Player p)
	{
		return mined(p, Material.GOLD_BLOCK);
	}

	public String mine_ironblock(Player p)
	{
		return mined(p, Material.IRON_BLOCK);
	}

	public String mine_redstoneblock(Player p)
	{
		return mined(p, Material.REDSTONE_BLOCK);
	}

	public String mine_lapisblock(Player p)
	{
		return mined(p, Material.LAPIS_BLOCK);
	}

	public String mine_diamondblock(Player p)
	{
		return mined(p, Material.DIAMOND_BLOCK);
	}

	public String mine_emeraldblock(Player p)
	{
		return mined(p, Material.EMERALD_BLOCK);
	}

	public String mine_wood(Player p)
	{
		return mined(p, Material.LOG);
	}

	public String mine_wood2(Player p)
	{
		return mined(p, Material.LOG_2);
	}

	public String mine_woodbutton(Player p)
	{
		return mined(p, Material.WOOD_BUTTON);
	}

	public String mine_wooddoubleslab(Player p)
	{
		return mined(p, Material.WOOD_DOUBLE_STEP);
	}

	public String mine_woodslab(Player p)
	{
		return mined(p, Material.WOOD_STEP);
	}

	public String mine_woodplate(Player p)
	{
		return mined(p, Material.WOOD_PLATE);
	}

	public String mine_oakstair(Player p)
	{
		return mined(p, Material.WOOD_STAIRS);
	}

	public String mine_oakfence(Player p)
	{
		return mined(p, Material.FENCE);
	}

	public String mine_sprucefence(Player p)
	{
		return mined(p, Material.SPRUCE_FENCE);
	}

	public String mine_sprucegate(Player p)
	{
		return mined(p, Material.SPRUCE_FENCE_GATE);
	}

	public String mine_sprucestair(Player p)
	{
		return mined(p, Material.SPRUCE_WOOD_STAIRS);
	}

	public String mine_birchfence(Player p)
	{
		return mined(p, Material.BIRCH_FENCE);
	}

	public String mine_birchgate(Player p)
	{
		return mined(p, Material.BIRCH_FENCE_GATE);
	}

	public String mine_birchstair(Player p)
	{
		return mined(p, Material.BIRCH_WOOD_STAIRS);
	}

	public String mine_junglefence(Player p)
	{
		return mined(p, Material.JUNGLE_FENCE);
	}

	public String mine_junglegate(Player p)
	{
		return mined(p, Material.JUNGLE_FENCE_GATE);
	}

	public String mine_junglestair(Player p)
	{
		return mined(p, Material.JUNGLE_WOOD_STAIRS);
	}

	public String mine_darkoakfence(Player p)
	{
		return mined(p, Material.DARK_OAK_FENCE);
	}

	public String mine_darkoakgate(Player p)
	{
		return mined(p, Material.DARK_OAK_FENCE_GATE);
	}

	public String mine_darkoakstair(Player p)
	{
		return mined(p, Material.DARK_OAK_STAIRS);
	}

	public String mine_acaciafence(Player p)
	{
		return mined(p, Material.ACACIA_FENCE);
	}

	public String mine_acaciagate(Player p)
	{
		return mined(p, Material.ACACIA_FENCE_GATE);
	}

	public String mine_acaciastair(Player p)
	{
		return mined(p, Material.ACACIA_STAIRS);
	}

	public String mine_netherbrick(Player p)
	{
		return mined(p, Material.NETHER_BRICK);
	}

	public String mine_netherbrickfence(Player p)
	{
		return mined(p, Material.NETHER_FENCE);
	}

	public String mine_netherbrickstair(Player p)
	{
		return mined(p, Material.NETHER_BRICK_STAIRS);
	}

	public String mine_torch(Player p)
	{
		return mined(p, Material.TORCH);
	}

	public String mine_redstonetorch(Player p)
	{
		// Reads only REDSTONE_TORCH_ON.
		return mined(p, Material.REDSTONE_TORCH_ON);
	}

	public String mine_leaves(Player p)
	{
		return mined(p, Material.LEAVES);
	}

	public String mine_leave2(Player p)
	{
		return mined(p, Material.LEAVES_2);
	}

	public String mine_activatorrail(Player p)
	{
		return mined(p, Material.ACTIVATOR_RAIL);
	}

	public String mine_detectorrail(Player p)
	{
		return mined(p, Material.DETECTOR_RAIL);
	}

	public String mine_rail(Player p)
	{
		return mined(p, Material.RAILS);
	}

	public String mine_poweredrail(Player p)
	{
		return mined(p, Material.POWERED_RAIL);
	}

	public String mine_glass(Player p)
	{
		return mined(p, Material.GLASS);
	}

	public String mine_glass_pane(Player p)
	{
		return mined(p, Material.THIN_GLASS);
	}

	public String mine_stain_glass(Player p)
	{
		return mined(p, Material.STAINED_GLASS);
	}

	public String mine_stainglasspane(Player p)
	{
		return mined(p, Material.STAINED_GLASS_PANE);
	}

	public String mine_normalpiston(Player p)
	{
		return mined(p, Material.PISTON_BASE);
	}

	public String mine_stickypiston(Player p)
	{
		return mined(p, Material.PISTON_STICKY_BASE);
	}

	public String mine_brownmushroom(Player p)
	{
		return mined(p, Material.BROWN_MUSHROOM);
	}

	public String mine_redmushroom(Player p)
	{
		return mined(p, Material.RED_MUSHROOM);
	}

	public String mine_brownmushroom_block(Player p)
	{
		return mined(p, Material.HUGE_MUSHROOM_1);
	}

	public String mine_redmushroom_block(Player p)
	{
		return mined(p, Material.HUGE_MUSHROOM_2);
	}

	public String mine_chest(Player p)
	{
		return mined(p, Material.CHEST);
	}

	public String mine_trapchest(Player p)
	{
		return mined(p, Material.TRAPPED_CHEST);
	}

	public String mine_pumpkin(Player p)
	{
		return mined(p, Material.PUMPKIN);
	}

	public String mine_litpumpkin(Player p)
	{
		return mined(p, Material.JACK_O_LANTERN);
	}

	public String mine_doubleplant(Player p)
	{
		return mined(p, Material.DOUBLE_PLANT);
	}

	public String mine_flowers(Player p)
	{
		// Reads only RED_ROSE.
		return mined(p, Material.RED_ROSE);
	}

	public String mine_tallgrass(Player p)
	{
		return mined(p, Material.LONG_GRASS);
	}

	public String mine_sandstone(Player p)
	{
		return mined(p, Material.SANDSTONE);
	}

	public String mine_sandstonestair(Player p)
	{
		return mined(p, Material.SANDSTONE_STAIRS);
	}

	public String mine_quartzblock(Player p)
	{
		return mined(p, Material.QUARTZ_BLOCK);
	}

	public String mine_quartzstair(Player p)
	{
		return mined(p, Material.QUARTZ_STAIRS);
	}

	public String mine_redsandstone(Player p)
	{
		return mined(p, Material.RED_SANDSTONE);
	}

	public String mine_redsandstoneslab(Player p)
	{
		return mined(p, Material.STONE_SLAB2);
	}

	public String mine_doubleredsandstoneslab(Player p)
	{
		return mined(p, Material.DOUBLE_STONE_SLAB2);
	}

	public String mine_redsandstonestair(Player p)
	{
		return mined(p, Material.RED_SANDSTONE_STAIRS);
	}

	public String mine_clay(Player p)
	{
		return mined(p, Material.CLAY);
	}

	public String mine_stainclay(Player p)
	{
		return mined(p, Material.STAINED_CLAY);
	}

	public String mine_anvil(Player p)
	{
		return mined(p, Material.ANVIL);
	}

	public String mine_beacon(Player p)
	{
		return mined(p, Material.BEACON);
	}

	public String mine_bookshelf(Player p)
	{
		return mined(p, Material.BOOKSHELF);
	}

	public String mine_cactus(Player p)
	{
		return mined(p, Material.CACTUS);
	}

	public String mine_carpet(Player p)
	{
		return mined(p, Material.CARPET);
	}

	public String mine_cobweb(Player p)
	{
		return mined(p, Material.WEB);
	}

	public String mine_crafttable(Player p)
	{
		return mined(p, Material.WORKBENCH);
	}

	public String mine_dispenser(Player p)
	{
		return mined(p, Material.DISPENSER);
	}

	public String mine_dragonegg(Player p)
	{
		return mined(p, Material.DRAGON_EGG);
	}

	public String mine_dropper(Player p)
	{
		return mined(p, Material.DROPPER);
	}

	public String mine_enchanttable(Player p)
	{
		return mined(p, Material.ENCHANTMENT_TABLE);
	}

	public String mine_enderchest(Player p)
	{
		return mined(p, Material.ENDER_CHEST);
	}

	public String mine_endportal_frame(Player p)
	{
		return mined(p, Material.ENDER_PORTAL_FRAME);
	}

	public String mine_endstone(Player p)
	{
		return mined(p, Material.ENDER_STONE);
	}

	public String mine_furnace(Player p)
	{
		return mined(p, Material.FURNACE);
	}

	public String mine_glowstone(Player p)
	{
		return mined(p, Material.GLOWSTONE);
	}

	public String mine_haybale(Player p)
	{
		return mined(p, Material.HAY_BLOCK);
	}

	public String mine_heavyplate(Player p)
	{
		return mined(p, Material.IRON_PLATE);
	}

	public String mine_hopper(Player p)
	{
		return mined(p, Material.HOPPER);
	}

	public String mine_iceblock(Player p)
	{
		return mined(p, Material.ICE);
	}

	public String mine_ironbar(Player p)
	{
		return mined(p, Material.IRON_FENCE);
	}

	public String mine_jukebox(Player p)
	{
		return mined(p, Material.JUKEBOX);
	}

	public String mine_ladder(Player p)
	{
		return mined(p, Material.LADDER);
	}

	public String mine_lever(Player p)
	{
		return mined(p, Material.LEVER);
	}

	public String mine_lightplate(Player p)
	{
		return mined(p, Material.GOLD_PLATE);
	}

	public String mine_melonblock(Player p)
	{
		return mined(p, Material.MELON_BLOCK);
	}

	public String mine_monsteregg_block(Player p)
	{
		return mined(p, Material.MONSTER_EGGS);
	}

	public String mine_mycelium(Player p)
	{
		return mined(p, Material.MYCEL);
	}

	public String mine_netherrack(Player p)
	{
		return mined(p, Material.NETHERRACK);
	}

	public String mine_netherquartore(Player p)
	{
		return mined(p, Material.QUARTZ_ORE);
	}

	public String mine_noteblock(Player p)
	{
		return mined(p, Material.NOTE_BLOCK);
	}

	public String mine_obsidian(Player p)
	{
		return mined(p, Material.OBSIDIAN);
	}

	public String mine_packice(Player p)
	{
		return mined(p, Material.PACKED_ICE);
	}

	public String mine_prismarine(Player p)
	{
		return mined(p, Material.PRISMARINE);
	}

	public String mine_redstonelamp(Player p)
	{
		// Reads only REDSTONE_LAMP_OFF.
		return mined(p, Material.REDSTONE_LAMP_OFF);
	}

	public String mine_sealantern(Player p)
	{
		return mined(p, Material.SEA_LANTERN);
	}

	public String mine_daylightsensor(Player p)
	{
		return mined(p, Material.DAYLIGHT_DETECTOR);
	}

	public String mine_slimeblock(Player p)
	{
		return mined(p, Material.SLIME_BLOCK);
	}

	public String mine_snowblock(Player p)
	{
		return mined(p, Material.SNOW_BLOCK);
	}

	public String mine_soulsand(Player p)
	{
		return mined(p, Material.SOUL_SAND);
	}

	public String mine_sponge(Player p)
	{
		return mined(p, Material.SPONGE);
	}

	public String mine_tnt(Player p)
	{
		return mined(p, Material.TNT);
	}

	public String mine_tripwirehook(Player p)
	{
		return mined(p, Material.TRIPWIRE_HOOK);
	}

	public String mine_vines(Player p)
	{
		return mined(p, Material.VINE);
	}

	public String mine_wool(Player p)
	{
		// Only the Material is passed and no data value, so the count is per Material and not per
		// colour.
		return mined(p, Material.WOOL);
	}

	/**
	 * How many blocks of that material the player has mined.
	 */
	private String mined(Player p, Material material)
	{
		// Reads the MINE_BLOCK statistic for that one Material and prints it as an int. Bukkit
		// requires a block material for this statistic and rejects any other with an
		// IllegalArgumentException.
		return String.valueOf(p.getStatistic(Statistic.MINE_BLOCK, material));
	}
}
