/*
 * Handles the plugin's player commands and routes staff-chat messages. Bukkit calls onCommand for
 * each command. It turns away non-player senders, then tests the command name against a series of
 * independent if blocks. Most blocks check a permission node first, read their reply text from the
 * messages file held by the main plugin object, and act on the sender or on a named online player.
 * The staffchat command toggles the sender's name in a shared list, and the chat handler reads
 * that same list to send a member's chat only to other members. Nick changes are written to the
 * main plugin's config, and the reload branch disables and re-enables the whole plugin.
 */
package com.WeldeMex.Commands;

import com.WeldeMex.HubEssentials.HubEssentials;

import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Acting as both command executor and chat listener lets one object hold the staff-chat list that
 * the command changes and the chat handler reads.
 */
public class Commands implements CommandExecutor, Listener {
	private final HubEssentials main;
    /**
     * Holds the names (not UUIDs) of players whose chat goes to staff only. A copy-on-write list
     * lets the chat handler, which Bukkit can run off the main thread, iterate it while a command
     * adds or removes a name. The list lives only in memory, and in this class only the staffchat
     * toggle removes a name.
     */
    private CopyOnWriteArrayList<String> staffchat = new CopyOnWriteArrayList<String>();
	/**
	 * Keeps the plugin object for its prefix, messages and config files, plugin description and
	 * placeholder helper; nothing is read from it until a command runs.
	 */
	public Commands(HubEssentials main) {
		this.main = main;
	}
	/**
	 * Always returns true, so Bukkit never falls back to printing the usage text from the plugin
	 * description. The blocks are plain ifs rather than else-ifs, but each tests a different name,
	 * so only one acts per call. Any argument pattern a block does not match ends with no reply.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Every command here needs a Player (for permissions, game mode, ping and placeholders),
		// so console and command-block senders get only the console message.
		if (!(sender instanceof Player)) {
			sender.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.Console")));
			return true;
		}
		
		final Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("hubessentials") || cmd.getName().equalsIgnoreCase("hubessential")) {
			// With no argument the sender sees help page 1, and with "2" page 2. Each line of the
			// configured list is colour-translated and sent on its own. Any other first argument
			// that is not version or reload gets no reply.
			if (args.length == 0) {
				if (p.hasPermission("hubessentials.help")) {
					for (String s1 : this.main.getMessagesFile().getStringList("HubEssentials Help.1")) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', s1));
					}
				} else {
					p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.NoPermission.Help")));
					return true;
				}
			}
			else if (args[0].equalsIgnoreCase("2")) {
				if (p.hasPermission("hubessentials.help")) {
					for (String s1 : this.main.getMessagesFile().getStringList("HubEssentials Help.2")) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', s1));
					}
				} else {
					p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.NoPermission.Help")));
				}
			}
			else if (args[0].equalsIgnoreCase("version") || args[0].equalsIgnoreCase("v")) {
				if (!p.hasPermission("hubessentials.version")) {
					p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.NoPermission.GetVersion")));
				} else {
					// {version} and {pluginname} are filled from the plugin description in
					// main.pdfFile, so a template "{pluginname} v{version}" becomes the plugin's
					// name and version.
					p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.Running Version")
							.replace("{version}", this.main.pdfFile.getVersion())
							.replace("{pluginname}", this.main.pdfFile.getName())));
				}
			}
			else if (args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("rl")) {
				if (!p.hasPermission("hubessentials.reload")) {
					p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.NoPermission.Reload")));
				} else {
					// The reply is built and sent from the messages file as it stands before the
					// reload below.
					p.sendMessage(main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.Successful Reload")
							.replace("{pluginname}", this.main.pdfFile.getName())));
					// Disabling then re-enabling through the plugin manager runs the plugin's
					// disable and enable steps in turn. Enabling alone would do nothing while the
					// plugin is still enabled, so the order matters.
					main.getServer().getPluginManager().disablePlugin(main);
					main.getServer().getPluginManager().enablePlugin(main);
				}
			}
		}
		
		// With no arguments the sender gets the usage list. One argument sets the sender's own
		// nickname and two set a named online player's. Three or more arguments get no reply.
		if (cmd.getName().equalsIgnoreCase("nick")) {
			if (!p.hasPermission("hubessentials.nick")) {
				p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.NoPermission.Nick")));
			} else if (args.length == 0) {
				for (String s0 : this.main.getMessagesFile().getStringList("HubEssentials.Usage.Nick")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', s0));
				}
				return true;
			} else if (args.length == 1) {
				// Ampersands become section signs so the stored nickname keeps its colour codes,
				// e.g. "&cBob" is stored as "§cBob". The converted value is also what the
				// {newnick} placeholder shows.
				args[0] = args[0].replace("&", "§");
				p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.Change Nick")
						.replace("{newnick}", args[0])));
				// The nickname is stored in the main config with the player's name as the key, so
				// an entry stays tied to that name. Only this config entry is written here; the
				// display name is not set in this method. Saving writes the file, and reloading
				// rereads it so later getConfig reads match what was saved.
				main.getConfig().set(p.getName(), args[0]);
				main.saveConfig();
				main.reloadConfig();
			} else if (args.length == 2) {
				// Here args[0] is the target's name and args[1] is the nickname. getPlayer is
				// called twice, once for the null check and once to assign.
				Player target = null;
				if (p.getServer().getPlayer(args[0]) != null) {
					target = p.getServer().getPlayer(args[0]);
					args[1] = args[1].replace("&", "§");
					p.sendMessage(this.main.prefix +"§3You have changed §b" + args[0] + " §3nickname to: §r" + args[1]);
					target.sendMessage(this.main.prefix +"§b" + p.getName() + " §3has changed your nickname to: §r" + args[1]);
					// The key is the matched player's full name, not args[0] as typed. The two can
					// differ because getPlayer also accepts a partial name, e.g. "Ste" can match
					// "Steve", while the confirmation shows the typed text.
					main.getConfig().set(target.getName(), args[1]);
					main.saveConfig();
					main.reloadConfig();
				} else {
					// Any name getPlayer cannot match among online players ends here, so offline
					// players cannot be renamed with this command.
					p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.Player Not Found")));
				}
			}
		}
		// Shows a player's account name next to their current display name. The lookup uses the
		// name given, so it finds a player by real or partial name, not by nickname. Two or more
		// arguments get no reply.
		if (cmd.getName().equalsIgnoreCase("realname")) {
			if (!p.hasPermission("hubessentials.realname")) {
				p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.NoPermission.Realname")));
			} else {
				if (args.length == 0) {
					p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.Usage.Realname")));
				} else if (args.length == 1) {
					Player target = null;
					if (p.getServer().getPlayer(args[0]) != null) {
						target = p.getServer().getPlayer(args[0]);
						p.sendMessage(this.main.prefix +"§3Player: §b" + target.getName() + " §3is §e" + target.getDisplayName() + "§3.");
					} else {
						p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.Player Not Found")));
					}
				}
			}
		}
		// With no arguments the sender's name is toggled in the staff-chat list. Any argument just
		// prints usage, so nothing is posted to staff chat from the command itself.
		if (cmd.getName().equalsIgnoreCase("staffchat")) {
			if (!p.hasPermission("hubessentials.staffchat")) {
				p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.NoPermission.StaffChat")));
			} else {
				if (args.length == 0 ) {
					// Membership is checked before it changes, so a name is never added twice. The
					// else-if repeats the check and always holds when reached.
					if (WarriorCraftStaffChat(p)) {
						staffchat.remove(p.getName());
						p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.LeaveStaffChat")));
					} else if (!WarriorCraftStaffChat(p)) {
						staffchat.add(p.getName());
						p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.JoinStaffChat")));
					}
				}else if(args.length >= 1) {
					p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.Usage.StaffChat")));
				}
			}
		}
		
		// Mode words are case-insensitive: c, creative or 1; s, survival or 0; a, adventure or 2;
		// spectator or 3. One argument changes the sender's mode. Two change a named player's mode
		// with the mode first, e.g. "/gm 1 Steve". No arguments, or three or more, print usage.
		if (cmd.getName().equalsIgnoreCase("gamemode") || cmd.getName().equalsIgnoreCase("gm")) {
			if (!p.hasPermission("hubessentials.gamemode")) {
				p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.NoPermission.Gamemode")));
			} else {
				if (args.length == 0 || args.length >= 3) {
					p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.Usage.Gamemode")));
				} else if (args.length == 2) {
					// Only the target is told of the change and the sender gets no confirmation.
					// An unknown mode word with a found player changes nothing and sends nothing.
					Player target = null;
					if (p.getServer().getPlayer(args[1]) != null) {
						target = p.getServer().getPlayer(args[1]);
						if (args[0].equalsIgnoreCase("c") || args[0].equalsIgnoreCase("creative") || args[0].equalsIgnoreCase("1")) {
							target.setGameMode(GameMode.CREATIVE);
							target.sendMessage("§3Your GameMode has been updated to§b Creative§3.");
							return true;
						} else if (args[0].equalsIgnoreCase("s") || args[0].equalsIgnoreCase("survival") || args[0].equalsIgnoreCase("0")) {
							target.setGameMode(GameMode.SURVIVAL);
							target.sendMessage("§3Your GameMode has been updated to§b Survival§3.");
							return true;
						} else if (args[0].equalsIgnoreCase("a") || args[0].equalsIgnoreCase("adventure") || args[0].equalsIgnoreCase("2")) {
							target.setGameMode(GameMode.ADVENTURE);
							target.sendMessage("§3Your GameMode has been updated to§b Adventure§3.");
							return true;
						} else if (args[0].equalsIgnoreCase("spectator") || args[0].equalsIgnoreCase("3")) {
							target.setGameMode(GameMode.SPECTATOR);
							target.sendMessage("§3Your GameMode has been updated to§b Spectator§3.");
							return true;
						}
					} else {
						p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.Player Not Found")));
					}
				} else if (args[0].equalsIgnoreCase("c") || args[0].equalsIgnoreCase("creative") || args[0].equalsIgnoreCase("1")) {
					p.setGameMode(GameMode.CREATIVE);
					p.sendMessage("§3Your GameMode has been updated to§b Creative§3.");
				} else if (args[0].equalsIgnoreCase("s") || args[0].equalsIgnoreCase("survival") || args[0].equalsIgnoreCase("0")) {
					p.setGameMode(GameMode.SURVIVAL);
					p.sendMessage("§3Your GameMode has been updated to§b Survival§3.");
				} else if (args[0].equalsIgnoreCase("a") || args[0].equalsIgnoreCase("adventure") || args[0].equalsIgnoreCase("2")) {
					p.setGameMode(GameMode.ADVENTURE);
					p.sendMessage("§3Your GameMode has been updated to§b Adventure§3.");
				} else if (args[0].equalsIgnoreCase("spectator") || args[0].equalsIgnoreCase("3")) {
					p.setGameMode(GameMode.SPECTATOR);
					p.sendMessage("§3Your GameMode has been updated to§b Spectator§3.");
				}
			}
		}
		// Unlike the other blocks, this one tests the typed label rather than the command name. It
		// is entered only when the sender typed broadcast itself, not an alias.
		if (commandLabel.equalsIgnoreCase("broadcast")){
			if (!p.hasPermission("hubessentials.broadcast")) {
				p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.NoPermission.BroadCast")));
				return true;
			}
			else if (args.length == 0) {
				p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.Usage.BroadCast")));
				return true;
			
			} else {
				// Arguments are joined with a space after each, then the last character is cut,
				// e.g. ["Hi","all"] gives "Hi all " and then "Hi all". args is non-empty here, so
				// there is always a character to cut.
				String broadcast = "";
				for (String arg : args) {
					broadcast += arg + " ";
				}
				broadcast = broadcast.substring(0, broadcast.length() - 1);
				// replaceAll treats "&" as a regex, but & has no special meaning there, so every &
				// becomes a section sign and colour codes in the text take effect.
				broadcast = broadcast.replaceAll("&", "§");
				// Goes to all online players with a fixed coloured tag rather than text from the
				// messages file.
				Bukkit.broadcastMessage("§6[§4BroadCast§6]§r " + broadcast);
			}
		}
		if (cmd.getName().equalsIgnoreCase("pingc")){
			if (!p.hasPermission("hubessentials.ping")) {
				p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.NoPermission.Ping")));
				return true;
			}
			// The sender's ping is read from the server-side handle behind CraftPlayer, which ties
			// this block to the v1_8_R3 internals imported above. It is read even when another
			// player is asked about and is then overwritten. Two or more arguments get no reply.
			int ping = ((CraftPlayer)p).getHandle().ping;
			if (args.length == 0) {
				p.sendMessage(this.main.prefix +"§3Your ping is §b"+ ping + "ms");
			} else if (args.length == 1) {
				Player target = null;
				// args[0] as typed is echoed in the reply, while the ping comes from whichever
				// online player getPlayer matched.
				if (p.getServer().getPlayer(args[0]) != null) {
					target = p.getServer().getPlayer(args[0]);
					ping = ((CraftPlayer)target).getHandle().ping;
					p.sendMessage(this.main.prefix + "§3" + args[0] + " ping is: §b" + ping + "ms");
				} else {
					p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.Player Not Found")));
				}
			}
		}
		// Everyone online, not only the sender, sees the blank lines and the notice.
		if (cmd.getName().equalsIgnoreCase("clearchat") || cmd.getName().equalsIgnoreCase("chatclear")) {
			if (p.hasPermission("hubessentials.clearchat")) {
				// i runs from 1 to 99, so 99 empty lines are broadcast, pushing earlier messages
				// out of the visible chat area.
				for (int i = 1; i < 100; i++) {
					Bukkit.broadcastMessage("");
				}
				Bukkit.broadcastMessage(this.main.prefix + "§eSuccessful clear the chat!");
			} else {
				p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.NoPermission.ClearChat")));
			}
		}
		// With no argument the sender gets the usage lines. create and test are the subcommands,
		// and any other word gets no reply.
		if (cmd.getName().equalsIgnoreCase("placeholder") || cmd.getName().equalsIgnoreCase("placeholders")) {
			if (!p.hasPermission("hubessentials.placeholder")) {
				p.sendMessage(this.main.prefix + ChatColor.translateAlternateColorCodes('&', this.main.getMessagesFile().getString("HubEssentials.NoPermission.Placeholders")));
				return true;
			}
			if (args.length == 0) {
				for (String s0 : this.main.getMessagesFile().getStringList("HubEssentials.Usage.Placeholders")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', s0));
				}
				return true;
			}
			if (args[0].equalsIgnoreCase("create")) {
				// The placeholders file is reloaded and then its default copy is saved. The
				// success message is sent whatever either call did, since neither result is
				// checked.
				this.main.PlaceHoldersFile.reloadPlaceholdersFile();
				this.main.PlaceHoldersFile.saveDefaultPlaceholdersFile();
				p.sendMessage(this.main.prefix + "§3Successful create Placeholders.yml at HubEssentials File.");
			} else if (args[0].equalsIgnoreCase("test")) {
				// When the test list is empty the usage lines are shown. The loop below then runs
				// zero times, so nothing else is sent.
				if (this.main.PlaceHoldersFile.getPlaceholdersFile().getStringList("Test PlaceHolders").isEmpty()) {
					for (String s0 : this.main.getMessagesFile().getStringList("HubEssentials.Usage.Test Placeholders")) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', s0));
					}
				}
				// Each line is colour-translated first, then each {token} is replaced by a value
				// from the placeholder helper main.ph, or for {ping} from the player handle
				// directly. The & to § replacement comes right after {space}, so any & inside
				// values inserted later, such as the prefix or suffix, stays as typed. Every token
				// ends in a closing brace, so a short token like {health} never matches inside a
				// longer one like {health_scale}, and their order does not matter.
				for (String s0 : this.main.PlaceHoldersFile.getPlaceholdersFile().getStringList("Test PlaceHolders")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', s0)
					.replace("{player}", p.getName())
					.replace("{world}", p.getWorld().getName())
					.replace("{space}", " ").replaceAll("&", "§")
					.replace("{prefix}", this.main.ph.prefix(p))
					.replace("{suffix}", this.main.ph.suffix(p))
					.replace("{money}", this.main.ph.money(p))
					.replace("{group}", this.main.ph.group(p))
					.replace("{maxplayers}", this.main.ph.maxplayers(p))
					.replace("{playercount}", this.main.ph.onlineplayers(p))
					.replace("{bukkitversion}", this.main.ph.bukkitversion())
					.replace("{worldscount}", this.main.ph.worldscount(p))
					.replace("{pluginscount}", this.main.ph.pluginscount(p))
					.replace("{uuid}", this.main.ph.uuid(p))
					.replace("{locx}", this.main.ph.locx(p))
					.replace("{locy}", this.main.ph.locy(p))
					.replace("{locz}", this.main.ph.locz(p))
					.replace("{pitch}", this.main.ph.pitch(p))
					.replace("{yaw}", this.main.ph.yaw(p))
					.replace("{ping}", String.valueOf(((CraftPlayer)p).getHandle().ping))
					.replace("{hunger}", this.main.ph.foodlevel(p))
					.replace("{health}", this.main.ph.healthlevel(p))
					.replace("{health_scale}", this.main.ph.healthscale(p))
					.replace("{xp}", this.main.ph.xp(p))
					.replace("{xptolevel}", this.main.ph.xptolevel(p))
					.replace("{xp_level}", this.main.ph.xplevel(p))
					.replace("{iteminhand:type}", this.main.ph.iteminhandtype(p))
					.replace("{iteminhand:typeid}", this.main.ph.iteminhand(p))
					.replace("{iteminhand:amount}", this.main.ph.iteminhandamount(p))
					.replace("{iteminhand:enchantment}", this.main.ph.iteminhandenchantment(p))
					.replace("{gamemode}", this.main.ph.gamemode(p))
					.replace("{playerlistname}", this.main.ph.playerlistname(p))
					.replace("{ipaddress}", this.main.ph.ipaddress(p))
					.replace("{world_thunderduration}", this.main.ph.world_thunderduration(p))
					.replace("{world_seed}", this.main.ph.world_seed(p))
					.replace("{world_fulltime}", this.main.ph.world_fulltime(p))
					.replace("{world_environment}", this.main.ph.world_environment(p))
					.replace("{world_haspvp}", this.main.ph.world_haspvp(p))
					.replace("{world_difficulty}", this.main.ph.world_difficulty(p))
					.replace("{world_uuid}", this.main.ph.world_uuid(p))
					.replace("{world_allowanimals}", this.main.ph.world_allowanimals(p))
					.replace("{world_allowmonsters}", this.main.ph.world_allowmonsters(p))
					.replace("{world_spawnlimit_animal}", this.main.ph.world_spawnlimit_animal(p))
					.replace("{world_spawnlimit_monster}", this.main.ph.world_spawnlimit_monster(p))
					.replace("{world_spawnlimit_water}", this.main.ph.world_spawnlimit_water(p))
					.replace("{world_spawnlimit_ambient}", this.main.ph.world_spawnlimit_ambient(p))
					.replace("{world_spawn_x}", this.main.ph.world_spawnx(p))
					.replace("{world_spawn_y}", this.main.ph.world_spawny(p))
					.replace("{world_spawn_z}", this.main.ph.world_spawnz(p))
					.replace("{world_spawn_yaw}", this.main.ph.world_spawnyaw(p))
					.replace("{world_spawn_pitch}", this.main.ph.world_spawnpitch(p))
					.replace("{world_maxheight}", this.main.ph.world_maxheight(p))
					.replace("{world_type}", this.main.ph.world_type(p))
					.replace("{world_sealevel}", this.main.ph.world_sealevel(p))
					.replace("{stat_player_kill}", this.main.ph.pkill(p))
					.replace("{stat_mob_kill}", this.main.ph.mkill(p))
					.replace("{stat_death}", this.main.ph.death(p))
					.replace("{stat_breakitem}", this.main.ph.breakitem(p))
					.replace("{stat_blocksmined_stone}", this.main.ph.mine_stone(p))
					.replace("{stat_blocksmined_stone_button}", this.main.ph.mine_stonebutton(p))
					.replace("{stat_blocksmined_stone_plate}", this.main.ph.mine_stoneplate(p))
					.replace("{stat_blocksmined_stone_stair}", this.main.ph.mine_stonebrick_stair(p))
					.replace("{stat_blocksmined_grass}", this.main.ph.mine_grass(p))
					.replace("{stat_blocksmined_dirt}", this.main.ph.mine_dirt(p))
					.replace("{stat_blocksmined_cobblestone}", this.main.ph.mine_cobblestone(p))
					.replace("{stat_blocksmined_cobblestone_mossy}", this.main.ph.mine_mossycobble(p))
					.replace("{stat_blocksmined_cobblestone_stair}", this.main.ph.mine_cobblestair(p))
					.replace("{stat_blocksmined_cobblestone_wall}", this.main.ph.mine_cobblewall(p))
					.replace("{stat_blocksmined_brick}", this.main.ph.mine_bricksblock(p))
					.replace("{stat_blocksmined_brick_mossy}", this.main.ph.mine_mossystonebrick(p))
					.replace("{stat_blocksmined_brick_stair}", this.main.ph.mine_brick_stair(p))
					.replace("{stat_blocksmined_slab}", this.main.ph.mine_slab(p))
					.replace("{stat_blocksmined_doubleslab}", this.main.ph.mine_doubleslab(p))
					.replace("{stat_blocksmined_planks}", this.main.ph.mine_planks(p))
					.replace("{stat_blocksmined_sapling}", this.main.ph.mine_sapling(p))
					.replace("{stat_blocksmined_sand}", this.main.ph.mine_sand(p))
					.replace("{stat_blocksmined_gravel}", this.main.ph.mine_gravel(p))
					.replace("{stat_blocksmined_coal_ore}", this.main.ph.mine_coalore(p))
					.replace("{stat_blocksmined_gold_ore}", this.main.ph.mine_goldore(p))
					.replace("{stat_blocksmined_iron_ore}", this.main.ph.mine_ironore(p))
					.replace("{stat_blocksmined_redstone_ore}", this.main.ph.mine_redstoneore(p))
					.replace("{stat_blocksmined_lapis_ore}", this.main.ph.mine_lapisore(p))
					.replace("{stat_blocksmined_diamond_ore}", this.main.ph.mine_diamondore(p))
					.replace("{stat_blocksmined_emerald_ore}", this.main.ph.mine_emeraldore(p))
					.replace("{stat_blocksmined_coal_block}", this.main.ph.mine_coalblock(p))
					.replace("{stat_blocksmined_gold_block}", this.main.ph.mine_goldblock(p))
					.replace("{stat_blocksmined_iron_block}", this.main.ph.mine_ironblock(p))
					.replace("{stat_blocksmined_redstone_block}", this.main.ph.mine_redstoneblock(p))
					.replace("{stat_blocksmined_lapis_block}", this.main.ph.mine_lapisblock(p))
					.replace("{stat_blocksmined_diamond_block}", this.main.ph.mine_diamondblock(p))
					.replace("{stat_blocksmined_emerald_block}", this.main.ph.mine_emeraldblock(p))
					.replace("{stat_blocksmined_wood}", this.main.ph.mine_wood(p))
					.replace("{stat_blocksmined_wood_2}", this.main.ph.mine_wood2(p))
					.replace("{stat_blocksmined_wood_button}", this.main.ph.mine_woodbutton(p))
					.replace("{stat_blocksmined_wood_doubleslab}", this.main.ph.mine_wooddoubleslab(p))
					.replace("{stat_blocksmined_wood_slab}", this.main.ph.mine_woodslab(p))
					.replace("{stat_blocksmined_wood_plate}", this.main.ph.mine_woodplate(p))
					.replace("{stat_blocksmined_oak_stair}", this.main.ph.mine_oakstair(p))
					.replace("{stat_blocksmined_oak_fence}", this.main.ph.mine_oakfence(p))
					.replace("{stat_blocksmined_spruce_fence}", this.main.ph.mine_sprucefence(p))
					.replace("{stat_blocksmined_spruce_gate}", this.main.ph.mine_sprucegate(p))
					.replace("{stat_blocksmined_spruce_stair}", this.main.ph.mine_sprucestair(p))
					.replace("{stat_blocksmined_birch_fence}", this.main.ph.mine_birchfence(p))
					.replace("{stat_blocksmined_birch_gate}", this.main.ph.mine_birchgate(p))
					.replace("{stat_blocksmined_birch_stair}", this.main.ph.mine_birchstair(p))
					.replace("{stat_blocksmined_jungle_fence}", this.main.ph.mine_junglefence(p))
					.replace("{stat_blocksmined_jungle_gate}", this.main.ph.mine_junglegate(p))
					.replace("{stat_blocksmined_jungle_stair}", this.main.ph.mine_junglestair(p))
					.replace("{stat_blocksmined_darkoak_fence}", this.main.ph.mine_darkoakfence(p))
					.replace("{stat_blocksmined_darkoak_gate}", this.main.ph.mine_darkoakgate(p))
					.replace("{stat_blocksmined_darkoak_stair}", this.main.ph.mine_darkoakstair(p))
					.replace("{stat_blocksmined_acacia_fence}", this.main.ph.mine_acaciafence(p))
					.replace("{stat_blocksmined_acacia_gate}", this.main.ph.mine_acaciagate(p))
					.replace("{stat_blocksmined_acacia_stair}", this.main.ph.mine_acaciastair(p))
					.replace("{stat_blocksmined_netherbrick}", this.main.ph.mine_netherbrick(p))
					.replace("{stat_blocksmined_netherbrick_fence}", this.main.ph.mine_netherbrickfence(p))
					.replace("{stat_blocksmined_netherbrick_stair}", this.main.ph.mine_netherbrickstair(p))
					.replace("{stat_blocksmined_torch}", this.main.ph.mine_torch(p))
					.replace("{stat_blocksmined_redstone_torch}", this.main.ph.mine_redstonetorch(p))
					.replace("{stat_blocksmined_leaves}", this.main.ph.mine_leaves(p))
					.replace("{stat_blocksmined_leaves_2}", this.main.ph.mine_leave2(p))
					.replace("{stat_blocksmined_rail_activator}", this.main.ph.mine_activatorrail(p))
					.replace("{stat_blocksmined_rail_detector}", this.main.ph.mine_detectorrail(p))
					.replace("{stat_blocksmined_rail_normal}", this.main.ph.mine_rail(p))
					.replace("{stat_blocksmined_rail_powered}", this.main.ph.mine_poweredrail(p))
					.replace("{stat_blocksmined_glass}", this.main.ph.mine_glass(p))
					.replace("{stat_blocksmined_glass_pane}", this.main.ph.mine_glass_pane(p))
					.replace("{stat_blocksmined_stain_glass}", this.main.ph.mine_stain_glass(p))
					.replace("{stat_blocksmined_stain_glass_pane}", this.main.ph.mine_stainglasspane(p))
					.replace("{stat_blocksmined_piston_normal}", this.main.ph.mine_normalpiston(p))
					.replace("{stat_blocksmined_piston_sticky}", this.main.ph.mine_stickypiston(p))
					.replace("{stat_blocksmined_mushroom_brown}", this.main.ph.mine_brownmushroom(p))
					.replace("{stat_blocksmined_mushroom_red}", this.main.ph.mine_redmushroom(p))
					.replace("{stat_blocksmined_mushroom_brown_block}", this.main.ph.mine_brownmushroom_block(p))
					.replace("{stat_blocksmined_mushroom_red_block}", this.main.ph.mine_redmushroom_block(p))
					.replace("{stat_blocksmined_chest}", this.main.ph.mine_chest(p))
					.replace("{stat_blocksmined_trapchest}", this.main.ph.mine_trapchest(p))
					.replace("{stat_blocksmined_pumpkin}", this.main.ph.mine_pumpkin(p))
					.replace("{stat_blocksmined_litpumpkin}", this.main.ph.mine_litpumpkin(p))
					.replace("{stat_blocksmined_doubleplant}", this.main.ph.mine_doubleplant(p))
					.replace("{stat_blocksmined_flowers}", this.main.ph.mine_flowers(p))
					.replace("{stat_blocksmined_tallgrass}", this.main.ph.mine_tallgrass(p))
					.replace("{stat_blocksmined_sandstone}", this.main.ph.mine_sandstone(p))
					.replace("{stat_blocksmined_sandstone_stair}", this.main.ph.mine_sandstonestair(p))
					.replace("{stat_blocksmined_quartzblock}", this.main.ph.mine_quartzblock(p))
					.replace("{stat_blocksmined_quartz_stair}", this.main.ph.mine_quartzstair(p))
					.replace("{stat_blocksmined_redsandstone}", this.main.ph.mine_redsandstone(p))
					.replace("{stat_blocksmined_redsandstone_slab}", this.main.ph.mine_redsandstoneslab(p))
					.replace("{stat_blocksmined_redsandstone_doubleslab}", this.main.ph.mine_doubleredsandstoneslab(p))
					.replace("{stat_blocksmined_redsandstone_stair}", this.main.ph.mine_redsandstonestair(p))
					.replace("{stat_blocksmined_clay}", this.main.ph.mine_clay(p))
					.replace("{stat_blocksmined_stainclay}", this.main.ph.mine_stainclay(p))
					.replace("{stat_blocksmined_anvil}", this.main.ph.mine_anvil(p))
					.replace("{stat_blocksmined_beacon}", this.main.ph.mine_beacon(p))
					.replace("{stat_blocksmined_bookshelf}", this.main.ph.mine_bookshelf(p))
					.replace("{stat_blocksmined_cactus}", this.main.ph.mine_cactus(p))
					.replace("{stat_blocksmined_carpet}", this.main.ph.mine_carpet(p))
					.replace("{stat_blocksmined_cobweb}", this.main.ph.mine_cobweb(p))
					.replace("{stat_blocksmined_crafttable}", this.main.ph.mine_crafttable(p))
					.replace("{stat_blocksmined_dispenser}", this.main.ph.mine_dispenser(p))
					.replace("{stat_blocksmined_dragonegg}", this.main.ph.mine_dragonegg(p))
					.replace("{stat_blocksmined_dropper}", this.main.ph.mine_dropper(p))
					.replace("{stat_blocksmined_enchanttable}", this.main.ph.mine_enchanttable(p))
					.replace("{stat_blocksmined_enderchest}", this.main.ph.mine_enderchest(p))
					.replace("{stat_blocksmined_endportal_frame}", this.main.ph.mine_endportal_frame(p))
					.replace("{stat_blocksmined_endstone}", this.main.ph.mine_endstone(p))
					.replace("{stat_blocksmined_furnace}", this.main.ph.mine_furnace(p))
					.replace("{stat_blocksmined_glowstone}", this.main.ph.mine_glowstone(p))
					.replace("{stat_blocksmined_haybale}", this.main.ph.mine_haybale(p))
					.replace("{stat_blocksmined_heavy_plate}", this.main.ph.mine_heavyplate(p))
					.replace("{stat_blocksmined_hopper}", this.main.ph.mine_hopper(p))
					.replace("{stat_blocksmined_ice_block}", this.main.ph.mine_iceblock(p))
					.replace("{stat_blocksmined_ironbar}", this.main.ph.mine_ironbar(p))
					.replace("{stat_blocksmined_jukebox}", this.main.ph.mine_jukebox(p))
					.replace("{stat_blocksmined_ladder}", this.main.ph.mine_ladder(p))
					.replace("{stat_blocksmined_lever}", this.main.ph.mine_lever(p))
					.replace("{stat_blocksmined_light_plate}", this.main.ph.mine_lightplate(p))
					.replace("{stat_blocksmined_melon_block}", this.main.ph.mine_melonblock(p))
					.replace("{stat_blocksmined_monsteregg_block}", this.main.ph.mine_monsteregg_block(p))
					.replace("{stat_blocksmined_mycelium}", this.main.ph.mine_mycelium(p))
					.replace("{stat_blocksmined_netherrack}", this.main.ph.mine_netherrack(p))
					.replace("{stat_blocksmined_netherquartz_ore}", this.main.ph.mine_netherquartore(p))
					.replace("{stat_blocksmined_noteblock}", this.main.ph.mine_noteblock(p))
					.replace("{stat_blocksmined_obsidian}", this.main.ph.mine_obsidian(p))
					.replace("{stat_blocksmined_packice}", this.main.ph.mine_packice(p))
					.replace("{stat_blocksmined_prismarine}", this.main.ph.mine_prismarine(p))
					.replace("{stat_blocksmined_redstonelamp}", this.main.ph.mine_redstonelamp(p))
					.replace("{stat_blocksmined_sealantern}", this.main.ph.mine_sealantern(p))
					.replace("{stat_blocksmined_sensor}", this.main.ph.mine_daylightsensor(p))
					.replace("{stat_blocksmined_slimeblock}", this.main.ph.mine_slimeblock(p))
					.replace("{stat_blocksmined_snow_block}", this.main.ph.mine_snowblock(p))
					.replace("{stat_blocksmined_soulsand}", this.main.ph.mine_soulsand(p))
					.replace("{stat_blocksmined_sponge}", this.main.ph.mine_sponge(p))
					.replace("{stat_blocksmined_tnt}", this.main.ph.mine_tnt(p))
					.replace("{stat_blocksmined_tripwirehook}", this.main.ph.mine_tripwirehook(p))
					.replace("{stat_blocksmined_vines}", this.main.ph.mine_vines(p))
					.replace("{stat_blocksmined_wool}", this.main.ph.mine_wool(p))
					
					);
				}
				// Ends the test subcommand early; create reaches the final return instead, with
				// the same result.
				return true;
			}
		}
		return true;
	}
	
	/**
	 * Reports whether the player's name is in the staff-chat list. Because the list holds names, a
	 * player who rejoins under the same name is still a member.
	 */
	public boolean WarriorCraftStaffChat(Player p)
	{
		if(staffchat.contains(p.getName()))
		{
			return true;
		}
		return false;
	}
	/**
	 * Runs for every chat message. If the speaker is a staff-chat member, the normal chat is
	 * cancelled and the message goes, with a Staff tag and the speaker's display name, to each
	 * online member, speaker included. A speaker not in the list is left alone, so their chat goes
	 * through as usual. The check on the speaker does not depend on the loop variable, so it gives
	 * the same result on every pass.
	 */
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e)
	{
		final Player p = e.getPlayer();
		for(Player online : Bukkit.getOnlinePlayers())
		{
			if (WarriorCraftStaffChat(p)) {
				e.setCancelled(true);
				if (WarriorCraftStaffChat(online)) {
					online.sendMessage("§e[§cStaff§e] §r" + p.getDisplayName() + " §e»§r " + e.getMessage());
				}
			}
		}
	}
}
