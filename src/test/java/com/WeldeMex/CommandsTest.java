package com.WeldeMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The commands, run by players on the stand-in server.
 */
public class CommandsTest
{
	private static final String PREFIX = "§8[§6HubEssentials§8] ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void job8_staffChatLinesReachOnlyMembersUntilTurnedOff() throws Exception
	{
		TestServer s = new TestServer(folder.getRoot());
		s.run("join Steve op", "join Alex op", "join Bob");
		assertEquals("[Steve] " + PREFIX + "§aYou joined the staff chat.\n", s.run("Steve: /staffchat"));
		s.run("Alex: /staffchat");
		assertEquals("[Steve] §e[§cStaff§e] §rSteve §e»§r secret\n[Alex] §e[§cStaff§e] §rSteve §e»§r secret\n", s.run("Steve: secret"));
		assertEquals("[Steve] " + PREFIX + "§cYou left the staff chat.\n", s.run("Steve: /staffchat"));
		assertTrue(s.run("Steve: public").contains("[Bob] §7Steve §8» §fpublic\n"));
		assertEquals("[Steve] " + PREFIX + "§3Usage: §b/staffchat\n", s.run("Steve: /staffchat x"));
	}
}
