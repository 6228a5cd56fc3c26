/*
 * These tests drive joins, chat lines, quits and ticks through TestServer and check what the
 * plugin's listeners show. They cover the chat line and its placeholders, first-join versus
 * returning texts, quit broadcasts and the scoreboard sidebar. Vault values come from a vault.yml
 * written before the server starts, and without that file those placeholders are empty.
 */
package com.WeldeMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * What players are shown when they join, chat and leave, and in the sidebar, filled with the
 * placeholders.
 */
public class ListenersTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void chatLineFromChatFormatKeepsPercentSignsAndTypedPlaceholders() throws Exception
	{
		// The prefix "%a" and the nick "5%d" would be treated as format specifiers if they reached
		// the server's String.format unescaped, so their appearance unchanged in the output shows
		// the percent signs survive.
		TestServer s = new TestServer(folder.getRoot(), "vault.yml", "Steve:\n  prefix: '%a'\n");
		s.run("join Steve op", "join Alex", "Steve: /nick 5%d");
		String line = "%a§75%d§r §8» §f100% sure {ipaddress}\n";
		// The console copy comes first, then each recipient in join order; the typed "{ipaddress}"
		// stays literal, so text the player typed is not expanded.
		assertEquals(line + "[Steve] " + line + "[Alex] " + line, s.run("Steve: 100% sure {ipaddress}"));
	}

	@Test
	public void pingPlaceholderIsTheConnectionsPingNotTheYaw() throws Exception
	{
		// The custom ChatFormat is written before start so the plugin reads it on enable.
		TestServer s = new TestServer(folder.getRoot(), "plugins/HubEssentials/Setting.yml", "ChatFormat: '{player} {ping} {yaw} {Message}'\n");
		s.run("join Steve op");
		s.player("Steve").getHandle().ping = 42;
		// Ping is the handle's 42, while yaw is the location's 0.0, so the two cannot be confused.
		assertTrue(s.run("Steve: hi").startsWith("Steve 42 0.0 hi\n"));
	}

	@Test
	public void firstJoinGetsTheFirstJoinTextsAndAReturningPlayerDoesNot() throws Exception
	{
		TestServer s = new TestServer(folder.getRoot());
		String first = s.run("join Steve op");
		// The 20 is the server's maximum player count.
		assertTrue(first.contains("[Steve] §6Welcome to the hub, §eSteve§6!\n[Steve] §7Players online: §e1§7/§e20\n"));
		// This title is shown even on a first join, ahead of the first-visit title below.
		assertTrue(first.contains("[Steve] title: §6Welcome back\n[Steve] subtitle: §eSteve\n[Steve] action bar: §7You are in §eworld\n"));
		assertTrue(first.contains("[Steve] tab header: §6Hub §7- §eworld | tab footer: §7Ping: §e0ms §7Online: §e1\n"));
		assertTrue(first.contains("[Steve] title: §6Welcome\n[Steve] subtitle: §eEnjoy your first visit, Steve\n[Steve] action bar: §eThis is your first visit!\n"));
		assertTrue(first.contains("[Steve] §8[§a+§8] §eSteve §7joined for the first time!\n"));
		String back = s.run("quit Steve", "join Steve op");
		assertTrue(back.contains("[Steve] §8[§a+§8] §7Steve\n"));
		// A returning name gets none of the first-join texts.
		assertFalse(back.contains("first"));
	}

	@Test
	public void quitBroadcast() throws Exception
	{
		TestServer s = new TestServer(folder.getRoot());
		s.run("join Steve op", "join Alex");
		// The server removes Steve before broadcasting, so only Alex and the console receive the
		// line.
		assertEquals("[Alex] §8[§c-§8] §7Steve\n§8[§c-§8] §7Steve\n", s.run("quit Steve"));
	}

	@Test
	public void sidebarFromScoreBoardYmlRefreshedEveryDistanceTicks() throws Exception
	{
		TestServer s = new TestServer(folder.getRoot());
		// Sidebar lines come out in descending score; Money is empty because Vault is not loaded.
		assertTrue(s.run("join Steve op").contains("[Steve sidebar] §6§lHub\n[Steve sidebar] 4: §7Player: §eSteve\n"
				+ "[Steve sidebar] 3: §7Money: §e\n[Steve sidebar] 2: §7Online: §e1\n[Steve sidebar] 1: §7Ping: §e0ms\n"));
		s.tick(1);
		s.run("join Alex");
		// No sidebar output for the first 20 ticks after the join shows the board is not redrawn
		// on every tick.
		assertFalse(s.tick(19).contains("[Steve sidebar]"));
		// The 21st tick redraws the board, now counting Alex.
		assertTrue(s.tick(1).contains("[Steve sidebar] 2: §7Online: §e2\n"));
	}

	@Test
	public void vaultGivesMoneyPrefixSuffixAndGroup() throws Exception
	{
		// The balance, prefix, suffix and group are read under Steve's name, and the balance must
		// be a number.
		TestServer s = new TestServer(folder.getRoot(), "vault.yml", "Steve:\n  balance: 250.5\n  prefix: Admin\n  suffix: Pro\n  group: staff\n");
		s.run("join Steve op");
		assertTrue(s.run("Steve: /placeholder test").contains("[Steve] §7Money: §e250.5 §7Prefix: §eAdmin §7Suffix: §ePro §7Group: §estaff\n"));
	}

	@Test
	public void withoutVaultItsPlaceholdersAreEmpty() throws Exception
	{
		TestServer s = new TestServer(folder.getRoot());
		s.run("join Steve op");
		// Without vault.yml, money, prefix, suffix and group all come out empty.
		assertTrue(s.run("Steve: /placeholder test").contains("[Steve] §7Money: §e §7Prefix: §e §7Suffix: §e §7Group: §e\n"));
	}
}
