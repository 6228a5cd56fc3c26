/*
 * Each test starts a fresh TestServer in its own temporary folder, joins players through console
 * lines, runs plugin commands as a player and compares the exact text printed. Every line a player
 * receives appears as "[Name] text", and a broadcast is also printed once more without a tag for
 * the console. A run call returns only what was printed during that call, so earlier output in a
 * test never pollutes a later assertion. Plugin state such as nicknames, staff chat membership and
 * game modes carries over between calls in one test but never between tests.
 */
package com.WeldeMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The commands, run by players on the stand-in server.
 */
public class CommandsTest
{
	/**
	 * The prefix that plugin replies begin with, already in section-sign form, because assertions
	 * compare translated text.
	 */
	private static final String PREFIX = "§8[§6HubEssentials§8] ";
	private static final String NOT_FOUND = PREFIX + "§cThat player is not online.\n";

	/**
	 * JUnit gives each test a new empty folder and deletes it afterwards, so config.yml and other
	 * data files written by one test cannot leak into another.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void helpPagesWithColoursTranslated() throws Exception
	{
		TestServer s = new TestServer(folder.getRoot());
		// The "op" flag makes Steve an operator, which is what lets him pass the permission checks
		// that HubEssentialsTest shows a plain player failing.
		s.run("join Steve op");
		String help = s.run("Steve: /hubessentials");
		// Only the start is checked, so the rest of the page can list commands in any order.
		assertTrue(help.startsWith("[Steve] §6--- HubEssentials help 1/2 ---\n[Steve] §e/hubessentials [2] §7- this help\n"));
		// Both names are separate commands in plugin.yml, and the assertion requires the same
		// executor output from each.
		assertEquals(help, s.run("Steve: /hubessential"));
		assertTrue(s.run("Steve: /hubessentials 2").startsWith("[Steve] §6--- HubEssentials help 2/2 ---\n"));
	}

	@Test
	public void versionFromPluginYml() throws Exception
	{
		TestServer s = new TestServer(folder.getRoot());
		s.run("join Steve op");
		// The version must match the one in plugin.yml, and the short form "v" must give the same
		// line.
		String version = "[Steve] " + PREFIX + "§7Running §eHubEssentials §7version §e1.0\n";
		assertEquals(version, s.run("Steve: /hubessentials version"));
		assertEquals(version, s.run("Steve: /hubessentials v"));
	}

	@Test
	public void nickIsStoredWithColoursAndShownInChat() throws Exception
	{
		TestServer s = new TestServer(folder.getRoot());
		s.run("join Steve op", "join Alex");
		// With no arguments both usage forms are printed, without the prefix.
		assertEquals("[Steve] §3Usage: §b/nick <nick>\n[Steve] §3Usage: §b/nick <player> <nick>\n", s.run("Steve: /nick"));
		// "&cBob" is translated to "§cBob" before it is shown, and the "§r" before it keeps the
		// preceding colour from running into the nick.
		assertEquals("[Steve] " + PREFIX + "§3Your nickname is now: §r§cBob\n", s.run("Steve: /nick &cBob"));
		// Only contains is checked because the console and Steve get the same line; the name shown
		// is the nickname.
		assertTrue(s.run("Steve: hi").contains("[Alex] §7§cBob§r §8» §fhi\n"));
		// Setting another player's nick notifies that player, so the line tagged with Alex is the
		// one checked.
		assertTrue(s.run("Steve: /nick Alex &aAl").contains("[Alex] " + PREFIX + "§bSteve §3has changed your nickname to: §r§aAl\n"));
		// The file is read as UTF-8 because the section sign takes two bytes there; the stored
		// nicks are the translated ones.
		String config = new String(Files.readAllBytes(s.dataFile("config.yml").toPath()), StandardCharsets.UTF_8);
		// Passing the file's text as the message shows the whole config when the assertion fails.
		assertTrue(config, config.contains("Steve: §cBob\n") && config.contains("Alex: §aAl\n"));
		assertEquals("[Steve] " + NOT_FOUND, s.run("Steve: /nick Ghost x"));
	}

	@Test
	public void realNameBehindTheNick() throws Exception
	{
		TestServer s = new TestServer(folder.getRoot());
		// Setting the nick and chatting first makes the lookup run against a player whose display
		// name has already changed.
		s.run("join Steve op", "Steve: /nick &cBob", "Steve: hi");
		// The lookup is by real name, and the answer wraps the nick between "§e" and "§r§3" so its
		// own colour does not leak into the rest.
		assertEquals("[Steve] " + PREFIX + "§3Player: §bSteve §3is §e§cBob§r§3.\n", s.run("Steve: /realname Steve"));
		assertEquals("[Steve] " + PREFIX + "§3Usage: §b/realname <player>\n", s.run("Steve: /realname"));
		assertEquals("[Steve] " + NOT_FOUND, s.run("Steve: /realname Ghost"));
	}

	@Test
	public void staffChatLinesReachOnlyMembersUntilTurnedOff() throws Exception
	{
		TestServer s = new TestServer(folder.getRoot());
		s.run("join Steve op", "join Alex op", "join Bob");
		assertEquals("[Steve] " + PREFIX + "§aYou joined the staff chat.\n", s.run("Steve: /staffchat"));
		s.run("Alex: /staffchat");
		// The exact match shows that only the two members received the line, in join order; since
		// the server prints every uncancelled chat line to the console, the plugin must cancel the
		// chat event and send the line itself.
		assertEquals("[Steve] §e[§cStaff§e] §rSteve §e»§r secret\n[Alex] §e[§cStaff§e] §rSteve §e»§r secret\n", s.run("Steve: secret"));
		assertEquals("[Steve] " + PREFIX + "§cYou left the staff chat.\n", s.run("Steve: /staffchat"));
		// After leaving, the same player's chat uses the normal format again and reaches Bob.
		assertTrue(s.run("Steve: public").contains("[Bob] §7Steve §8» §fpublic\n"));
		// Any argument makes the command reply with usage instead of toggling.
		assertEquals("[Steve] " + PREFIX + "§3Usage: §b/staffchat\n", s.run("Steve: /staffchat x"));
	}

	@Test
	public void gameModeOfThePlayerOrTheTarget() throws Exception
	{
		TestServer s = new TestServer(folder.getRoot());
		s.run("join Steve op", "join Alex");
		assertEquals("[Steve] §3Your GameMode has been updated to§b Creative§3.\n", s.run("Steve: /gm c"));
		assertEquals(GameMode.CREATIVE, s.player("Steve").getGameMode());
		// Changing another player's mode messages only that player; the exact match shows Steve
		// gets nothing.
		assertEquals("[Alex] §3Your GameMode has been updated to§b Spectator§3.\n", s.run("Steve: /gamemode 3 Alex"));
		assertEquals(GameMode.SPECTATOR, s.player("Alex").getGameMode());
		String usage = "[Steve] " + PREFIX + "§3Usage: §b/gamemode <c|s|a|spectator|0-3> [player]\n";
		assertEquals(usage, s.run("Steve: /gm"));
		// Three arguments are as wrong as none and give the same usage line.
		assertEquals(usage, s.run("Steve: /gm c Alex x"));
		assertEquals("[Steve] " + NOT_FOUND, s.run("Steve: /gm a Ghost"));
	}

	@Test
	public void broadcastToEveryone() throws Exception
	{
		TestServer s = new TestServer(folder.getRoot());
		s.run("join Steve op", "join Alex");
		// The server sends a broadcast to each online player in join order and then prints it for
		// the console, hence three lines.
		assertEquals("[Steve] §6[§4BroadCast§6]§r §aHello world\n[Alex] §6[§4BroadCast§6]§r §aHello world\n§6[§4BroadCast§6]§r §aHello world\n",
				s.run("Steve: /broadcast &aHello world"));
		assertEquals("[Steve] " + PREFIX + "§3Usage: §b/broadcast <message>\n", s.run("Steve: /broadcast"));
	}

	@Test
	public void pingFromTheConnection() throws Exception
	{
		TestServer s = new TestServer(folder.getRoot());
		s.run("join Steve op", "join Alex");
		// The ping is read from the player's handle, whose ping field is zero until set, so these
		// values show up in the replies.
		s.player("Steve").getHandle().ping = 42;
		s.player("Alex").getHandle().ping = 7;
		assertEquals("[Steve] " + PREFIX + "§3Your ping is §b42ms\n", s.run("Steve: /pingc"));
		assertEquals("[Steve] " + PREFIX + "§3Alex ping is: §b7ms\n", s.run("Steve: /pingc Alex"));
		assertEquals("[Steve] " + NOT_FOUND, s.run("Steve: /pingc Ghost"));
	}

	@Test
	public void clearChatSends99EmptyLinesThenSuccess() throws Exception
	{
		TestServer s = new TestServer(folder.getRoot());
		s.run("join Steve op", "join Alex");
		String cleared = s.run("Steve: /clearchat");
		// Splitting on Alex's empty line with limit -1 keeps trailing pieces, so the piece count
		// minus one equals the number of empty lines, 99.
		assertEquals(99, cleared.split("\\[Alex\\] \n", -1).length - 1);
		// Alex's success line is followed by the unprefixed console copy, which makes the clear a
		// broadcast.
		assertTrue(cleared.endsWith("[Alex] " + PREFIX + "§eSuccessful clear the chat!\n" + PREFIX + "§eSuccessful clear the chat!\n"));
		// The alias must produce byte-for-byte the same output.
		assertEquals(cleared, s.run("Steve: /chatclear"));
	}

	@Test
	public void placeholderUsageCreateAndTest() throws Exception
	{
		TestServer s = new TestServer(folder.getRoot());
		s.run("join Steve op");
		assertTrue(s.run("Steve: /placeholder").startsWith("[Steve] §3Usage: §b/placeholder create"));
		// The placeholders file does not exist until the create subcommand writes it.
		assertFalse(s.dataFile("Placeholders.yml").exists());
		s.run("Steve: /placeholders create");
		assertTrue(s.dataFile("Placeholders.yml").isFile());
		// Three stone blocks mined must come out as "3" in the test output, which ties that
		// placeholder to the player's statistic.
		s.player("Steve").incrementStatistic(Statistic.MINE_BLOCK, Material.STONE, 3);
		String test = s.run("Steve: /placeholder test");
		// "world" is the server's single world, and a newly joined player is in survival mode.
		assertTrue(test.contains("[Steve] §7Player: §eSteve §7World: §eworld §7Game mode: §eSURVIVAL\n"));
		assertTrue(test.contains("§7Stone mined: §e3\n"));
	}
}
