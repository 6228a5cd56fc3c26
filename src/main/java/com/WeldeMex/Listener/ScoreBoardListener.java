/*
 * Gives each joining player a private sidebar scoreboard built from the ScoreBoard config. The
 * Title becomes the objective's display name, and each entry of Lines becomes one score row
 * ordered by descending score. Every piece of text goes through fill, which first translates
 * &-colour codes and then replaces each {…} token with a value from main.ph or, for ping, from the
 * server-side player handle. Values are captured when the board is built; they change only when
 * updateScoreboard is called again, which replaces the player's board with a fresh one.
 */
package com.WeldeMex.Listener;

import com.WeldeMex.HubEssentials.HubEssentials;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Shows each player a sidebar built from ScoreBoard.yml, with the placeholders filled for that
 * player as in the other listeners.
 */
public class ScoreBoardListener implements Listener {

	/**
	 * Source of the Server, the scoreboard config and the Placeholder instance ph.
	 */
	private final HubEssentials main;

	public ScoreBoardListener(HubEssentials main) {
		// Bukkit delivers onPlayerJoin only after this listener is registered with the plugin
		// manager.
		this.main = main;
	}

	/**
	 * Runs once per join.
	 */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		// Builds the board at join time, so what the player sees reflects that moment.
		updateScoreboard(e.getPlayer());
	}

	/**
	 * Builds a new scoreboard with current values. The first line gets the highest score, so the
	 * sidebar lists the lines top to bottom as in the file.
	 */
	public void updateScoreboard(Player p) {
		// A new board on every call, so no two players share one and the server's main scoreboard
		// stays unchanged. Because the board is fresh, registering the objective below never meets
		// an existing name.
		Scoreboard board = main.getServer().getScoreboardManager().getNewScoreboard();
		// The name "HubEssentials" is 13 characters, within Bukkit's 16-character limit for
		// objective names. The "dummy" criterion means scores change only when this code sets
		// them.
		Objective objective = board.registerNewObjective("HubEssentials", "dummy");
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		// In Bukkit for this version the display name must stay within 32 characters after
		// placeholders are filled in; a longer result makes setDisplayName throw.
		objective.setDisplayName(fill(p, main.getScoreBoardFile().getString("Title")));
		// getStringList returns an empty list when Lines is missing or not a list, so the sidebar
		// then shows only the title.
		List<String> lines = main.getScoreBoardFile().getStringList("Lines");
		for (int i = 0; i < lines.size(); i++) {
			// Scores count down from the list size, so three lines get 3, 2 and 1, and the
			// sidebar, sorted by descending score, shows them in file order. Two lines that fill
			// to the same text are one entry, so the later setScore wins and only one row appears;
			// each entry must also stay within 40 characters.
			objective.getScore(fill(p, lines.get(i))).setScore(lines.size() - i);
		}
		// Replaces whatever scoreboard the player had before, including any board another plugin
		// set.
		p.setScoreboard(board);
	}

	/**
	 * Colour codes are translated before any value is put in, so & codes inside a prefix or
	 * another value stay as plain text.
	 */
	private String fill(Player p, String text) {
		// Every argument in the chain is evaluated whether or not its token occurs, so each call
		// runs all the placeholder lookups, including the statistic reads, once per title and once
		// per line. Tokens are replaced left to right, and the closing brace keeps one token from
		// matching the start of a longer one: "{health}" cannot match inside "{health_scale}".
		return ChatColor.translateAlternateColorCodes('&', text).replace("{player}", p.getName())
				.replace("{world}", p.getWorld().getName()).replace("{space}", " ")
				.replace("{prefix}", main.ph.prefix(p)).replace("{suffix}", main.ph.suffix(p))
				.replace("{money}", main.ph.money(p)).replace("{group}", main.ph.group(p))
				.replace("{maxplayers}", main.ph.maxplayers(p)).replace("{playercount}", main.ph.onlineplayers(p))
				.replace("{bukkitversion}", main.ph.bukkitversion()).replace("{worldscount}", main.ph.worldscount(p))
				.replace("{pluginscount}", main.ph.pluginscount(p)).replace("{uuid}", main.ph.uuid(p))
				.replace("{locx}", main.ph.locx(p)).replace("{locy}", main.ph.locy(p))
				.replace("{locz}", main.ph.locz(p)).replace("{pitch}", main.ph.pitch(p))
				.replace("{yaw}", main.ph.yaw(p)).replace("{ping}", String.valueOf(((CraftPlayer)p).getHandle().ping))
				.replace("{hunger}", main.ph.foodlevel(p)).replace("{health}", main.ph.healthlevel(p))
				.replace("{health_scale}", main.ph.healthscale(p)).replace("{xp}", main.ph.xp(p))
				.replace("{xptolevel}", main.ph.xptolevel(p)).replace("{xp_level}", main.ph.xplevel(p))
				.replace("{iteminhand:type}", main.ph.iteminhandtype(p))
				.replace("{iteminhand:typeid}", main.ph.iteminhand(p))
				.replace("{iteminhand:amount}", main.ph.iteminhandamount(p))
				.replace("{iteminhand:enchantment}", main.ph.iteminhandenchantment(p))
				.replace("{gamemode}", main.ph.gamemode(p)).replace("{playerlistname}", main.ph.playerlistname(p))
				.replace("{ipaddress}", main.ph.ipaddress(p))
				.replace("{world_thunderduration}", main.ph.world_thunderduration(p))
				.replace("{world_seed}", main.ph.world_seed(p)).replace("{world_fulltime}", main.ph.world_fulltime(p))
				.replace("{world_environment}", main.ph.world_environment(p))
				.replace("{world_haspvp}", main.ph.world_haspvp(p))
				.replace("{world_difficulty}", main.ph.world_difficulty(p))
				.replace("{world_uuid}", main.ph.world_uuid(p))
				.replace("{world_allowanimals}", main.ph.world_allowanimals(p))
				.replace("{world_allowmonsters}", main.ph.world_allowmonsters(p))
				.replace("{world_spawnlimit_animal}", main.ph.world_spawnlimit_animal(p))
				.replace("{world_spawnlimit_monster}", main.ph.world_spawnlimit_monster(p))
				.replace("{world_spawnlimit_water}", main.ph.world_spawnlimit_water(p))
				.replace("{world_spawnlimit_ambient}", main.ph.world_spawnlimit_ambient(p))
				.replace("{world_spawn_x}", main.ph.world_spawnx(p)).replace("{world_spawn_y}", main.ph.world_spawny(p))
				.replace("{world_spawn_z}", main.ph.world_spawnz(p))
				.replace("{world_spawn_yaw}", main.ph.world_spawnyaw(p))
				.replace("{world_spawn_pitch}", main.ph.world_spawnpitch(p))
				.replace("{world_maxheight}", main.ph.world_maxheight(p)).replace("{world_type}", main.ph.world_type(p))
				.replace("{world_sealevel}", main.ph.world_sealevel(p)).replace("{stat_player_kill}", main.ph.pkill(p))
				.replace("{stat_mob_kill}", main.ph.mkill(p)).replace("{stat_death}", main.ph.death(p))
				.replace("{stat_breakitem}", main.ph.breakitem(p))
				.replace("{stat_blocksmined_stone}", main.ph.mine_stone(p))
				.replace("{stat_blocksmined_stone_button}", main.ph.mine_stonebutton(p))
				.replace("{stat_blocksmined_stone_plate}", main.ph.mine_stoneplate(p))
				.replace("{stat_blocksmined_stone_stair}", main.ph.mine_stonebrick_stair(p))
				.replace("{stat_blocksmined_grass}", main.ph.mine_grass(p))
				.replace("{stat_blocksmined_dirt}", main.ph.mine_dirt(p))
				.replace("{stat_blocksmined_cobblestone}", main.ph.mine_cobblestone(p))
				.replace("{stat_blocksmined_cobblestone_mossy}", main.ph.mine_mossycobble(p))
				.replace("{stat_blocksmined_cobblestone_stair}", main.ph.mine_cobblestair(p))
				.replace("{stat_blocksmined_cobblestone_wall}", main.ph.mine_cobblewall(p))
				.replace("{stat_blocksmined_brick}", main.ph.mine_bricksblock(p))
				.replace("{stat_blocksmined_brick_mossy}", main.ph.mine_mossystonebrick(p))
				.replace("{stat_blocksmined_brick_stair}", main.ph.mine_brick_stair(p))
				.replace("{stat_blocksmined_slab}", main.ph.mine_slab(p))
				.replace("{stat_blocksmined_doubleslab}", main.ph.mine_doubleslab(p))
				.replace("{stat_blocksmined_planks}", main.ph.mine_planks(p))
				.replace("{stat_blocksmined_sapling}", main.ph.mine_sapling(p))
				.replace("{stat_blocksmined_sand}", main.ph.mine_sand(p))
				.replace("{stat_blocksmined_gravel}", main.ph.mine_gravel(p))
				.replace("{stat_blocksmined_coal_ore}", main.ph.mine_coalore(p))
				.replace("{stat_blocksmined_gold_ore}", main.ph.mine_goldore(p))
				.replace("{stat_blocksmined_iron_ore}", main.ph.mine_ironore(p))
				.replace("{stat_blocksmined_redstone_ore}", main.ph.mine_redstoneore(p))
				.replace("{stat_blocksmined_lapis_ore}", main.ph.mine_lapisore(p))
				.replace("{stat_blocksmined_diamond_ore}", main.ph.mine_diamondore(p))
				.replace("{stat_blocksmined_emerald_ore}", main.ph.mine_emeraldore(p))
				.replace("{stat_blocksmined_coal_block}", main.ph.mine_coalblock(p))
				.replace("{stat_blocksmined_gold_block}", main.ph.mine_goldblock(p))
				.replace("{stat_blocksmined_iron_block}", main.ph.mine_ironblock(p))
				.replace("{stat_blocksmined_redstone_block}", main.ph.mine_redstoneblock(p))
				.replace("{stat_blocksmined_lapis_block}", main.ph.mine_lapisblock(p))
				.replace("{stat_blocksmined_diamond_block}", main.ph.mine_diamondblock(p))
				.replace("{stat_blocksmined_emerald_block}", main.ph.mine_emeraldblock(p))
				.replace("{stat_blocksmined_wood}", main.ph.mine_wood(p))
				.replace("{stat_blocksmined_wood_2}", main.ph.mine_wood2(p))
				.replace("{stat_blocksmined_wood_button}", main.ph.mine_woodbutton(p))
				.replace("{stat_blocksmined_wood_doubleslab}", main.ph.mine_wooddoubleslab(p))
				.replace("{stat_blocksmined_wood_slab}", main.ph.mine_woodslab(p))
				.replace("{stat_blocksmined_wood_plate}", main.ph.mine_woodplate(p))
				.replace("{stat_blocksmined_oak_stair}", main.ph.mine_oakstair(p))
				.replace("{stat_blocksmined_oak_fence}", main.ph.mine_oakfence(p))
				.replace("{stat_blocksmined_spruce_fence}", main.ph.mine_sprucefence(p))
				.replace("{stat_blocksmined_spruce_gate}", main.ph.mine_sprucegate(p))
				.replace("{stat_blocksmined_spruce_stair}", main.ph.mine_sprucestair(p))
				.replace("{stat_blocksmined_birch_fence}", main.ph.mine_birchfence(p))
				.replace("{stat_blocksmined_birch_gate}", main.ph.mine_birchgate(p))
				.replace("{stat_blocksmined_birch_stair}", main.ph.mine_birchstair(p))
				.replace("{stat_blocksmined_jungle_fence}", main.ph.mine_junglefence(p))
				.replace("{stat_blocksmined_jungle_gate}", main.ph.mine_junglegate(p))
				.replace("{stat_blocksmined_jungle_stair}", main.ph.mine_junglestair(p))
				.replace("{stat_blocksmined_darkoak_fence}", main.ph.mine_darkoakfence(p))
				.replace("{stat_blocksmined_darkoak_gate}", main.ph.mine_darkoakgate(p))
				.replace("{stat_blocksmined_darkoak_stair}", main.ph.mine_darkoakstair(p))
				.replace("{stat_blocksmined_acacia_fence}", main.ph.mine_acaciafence(p))
				.replace("{stat_blocksmined_acacia_gate}", main.ph.mine_acaciagate(p))
				.replace("{stat_blocksmined_acacia_stair}", main.ph.mine_acaciastair(p))
				.replace("{stat_blocksmined_netherbrick}", main.ph.mine_netherbrick(p))
				.replace("{stat_blocksmined_netherbrick_fence}", main.ph.mine_netherbrickfence(p))
				.replace("{stat_blocksmined_netherbrick_stair}", main.ph.mine_netherbrickstair(p))
				.replace("{stat_blocksmined_torch}", main.ph.mine_torch(p))
				.replace("{stat_blocksmined_redstone_torch}", main.ph.mine_redstonetorch(p))
				.replace("{stat_blocksmined_leaves}", main.ph.mine_leaves(p))
				.replace("{stat_blocksmined_leaves_2}", main.ph.mine_leave2(p))
				.replace("{stat_blocksmined_rail_activator}", main.ph.mine_activatorrail(p))
				.replace("{stat_blocksmined_rail_detector}", main.ph.mine_detectorrail(p))
				.replace("{stat_blocksmined_rail_normal}", main.ph.mine_rail(p))
				.replace("{stat_blocksmined_rail_powered}", main.ph.mine_poweredrail(p))
				.replace("{stat_blocksmined_glass}", main.ph.mine_glass(p))
				.replace("{stat_blocksmined_glass_pane}", main.ph.mine_glass_pane(p))
				.replace("{stat_blocksmined_stain_glass}", main.ph.mine_stain_glass(p))
				.replace("{stat_blocksmined_stain_glass_pane}", main.ph.mine_stainglasspane(p))
				.replace("{stat_blocksmined_piston_normal}", main.ph.mine_normalpiston(p))
				.replace("{stat_blocksmined_piston_sticky}", main.ph.mine_stickypiston(p))
				.replace("{stat_blocksmined_mushroom_brown}", main.ph.mine_brownmushroom(p))
				.replace("{stat_blocksmined_mushroom_red}", main.ph.mine_redmushroom(p))
				.replace("{stat_blocksmined_mushroom_brown_block}", main.ph.mine_brownmushroom_block(p))
				.replace("{stat_blocksmined_mushroom_red_block}", main.ph.mine_redmushroom_block(p))
				.replace("{stat_blocksmined_chest}", main.ph.mine_chest(p))
				.replace("{stat_blocksmined_trapchest}", main.ph.mine_trapchest(p))
				.replace("{stat_blocksmined_pumpkin}", main.ph.mine_pumpkin(p))
				.replace("{stat_blocksmined_litpumpkin}", main.ph.mine_litpumpkin(p))
				.replace("{stat_blocksmined_doubleplant}", main.ph.mine_doubleplant(p))
				.replace("{stat_blocksmined_flowers}", main.ph.mine_flowers(p))
				.replace("{stat_blocksmined_tallgrass}", main.ph.mine_tallgrass(p))
				.replace("{stat_blocksmined_sandstone}", main.ph.mine_sandstone(p))
				.replace("{stat_blocksmined_sandstone_stair}", main.ph.mine_sandstonestair(p))
				.replace("{stat_blocksmined_quartzblock}", main.ph.mine_quartzblock(p))
				.replace("{stat_blocksmined_quartz_stair}", main.ph.mine_quartzstair(p))
				.replace("{stat_blocksmined_redsandstone}", main.ph.mine_redsandstone(p))
				.replace("{stat_blocksmined_redsandstone_slab}", main.ph.mine_redsandstoneslab(p))
				.replace("{stat_blocksmined_redsandstone_doubleslab}", main.ph.mine_doubleredsandstoneslab(p))
				.replace("{stat_blocksmined_redsandstone_stair}", main.ph.mine_redsandstonestair(p))
				.replace("{stat_blocksmined_clay}", main.ph.mine_clay(p))
				.replace("{stat_blocksmined_stainclay}", main.ph.mine_stainclay(p))
				.replace("{stat_blocksmined_anvil}", main.ph.mine_anvil(p))
				.replace("{stat_blocksmined_beacon}", main.ph.mine_beacon(p))
				.replace("{stat_blocksmined_bookshelf}", main.ph.mine_bookshelf(p))
				.replace("{stat_blocksmined_cactus}", main.ph.mine_cactus(p))
				.replace("{stat_blocksmined_carpet}", main.ph.mine_carpet(p))
				.replace("{stat_blocksmined_cobweb}", main.ph.mine_cobweb(p))
				.replace("{stat_blocksmined_crafttable}", main.ph.mine_crafttable(p))
				.replace("{stat_blocksmined_dispenser}", main.ph.mine_dispenser(p))
				.replace("{stat_blocksmined_dragonegg}", main.ph.mine_dragonegg(p))
				.replace("{stat_blocksmined_dropper}", main.ph.mine_dropper(p))
				.replace("{stat_blocksmined_enchanttable}", main.ph.mine_enchanttable(p))
				.replace("{stat_blocksmined_enderchest}", main.ph.mine_enderchest(p))
				.replace("{stat_blocksmined_endportal_frame}", main.ph.mine_endportal_frame(p))
				.replace("{stat_blocksmined_endstone}", main.ph.mine_endstone(p))
				.replace("{stat_blocksmined_furnace}", main.ph.mine_furnace(p))
				.replace("{stat_blocksmined_glowstone}", main.ph.mine_glowstone(p))
				.replace("{stat_blocksmined_haybale}", main.ph.mine_haybale(p))
				.replace("{stat_blocksmined_heavy_plate}", main.ph.mine_heavyplate(p))
				.replace("{stat_blocksmined_hopper}", main.ph.mine_hopper(p))
				.replace("{stat_blocksmined_ice_block}", main.ph.mine_iceblock(p))
				.replace("{stat_blocksmined_ironbar}", main.ph.mine_ironbar(p))
				.replace("{stat_blocksmined_jukebox}", main.ph.mine_jukebox(p))
				.replace("{stat_blocksmined_ladder}", main.ph.mine_ladder(p))
				.replace("{stat_blocksmined_lever}", main.ph.mine_lever(p))
				.replace("{stat_blocksmined_light_plate}", main.ph.mine_lightplate(p))
				.replace("{stat_blocksmined_melon_block}", main.ph.mine_melonblock(p))
				.replace("{stat_blocksmined_monsteregg_block}", main.ph.mine_monsteregg_block(p))
				.replace("{stat_blocksmined_mycelium}", main.ph.mine_mycelium(p))
				.replace("{stat_blocksmined_netherrack}", main.ph.mine_netherrack(p))
				.replace("{stat_blocksmined_netherquartz_ore}", main.ph.mine_netherquartore(p))
				.replace("{stat_blocksmined_noteblock}", main.ph.mine_noteblock(p))
				.replace("{stat_blocksmined_obsidian}", main.ph.mine_obsidian(p))
				.replace("{stat_blocksmined_packice}", main.ph.mine_packice(p))
				.replace("{stat_blocksmined_prismarine}", main.ph.mine_prismarine(p))
				.replace("{stat_blocksmined_redstonelamp}", main.ph.mine_redstonelamp(p))
				.replace("{stat_blocksmined_sealantern}", main.ph.mine_sealantern(p))
				.replace("{stat_blocksmined_sensor}", main.ph.mine_daylightsensor(p))
				.replace("{stat_blocksmined_slimeblock}", main.ph.mine_slimeblock(p))
				.replace("{stat_blocksmined_snow_block}", main.ph.mine_snowblock(p))
				.replace("{stat_blocksmined_soulsand}", main.ph.mine_soulsand(p))
				.replace("{stat_blocksmined_sponge}", main.ph.mine_sponge(p))
				.replace("{stat_blocksmined_tnt}", main.ph.mine_tnt(p))
				.replace("{stat_blocksmined_tripwirehook}", main.ph.mine_tripwirehook(p))
				.replace("{stat_blocksmined_vines}", main.ph.mine_vines(p))
				.replace("{stat_blocksmined_wool}", main.ph.mine_wool(p));
	}
}
