package com.WeldeMex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The plugin as the server loads, enables and disables it.
 */
public class HubEssentialsTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void job1_enableCopiesTheFilesRegistersListenersAndCommandsAndRefreshesTheSidebar() throws Exception
	{
		TestServer s = new TestServer(folder.getRoot());
		for (String file : new String[] { "config.yml", "Setting.yml", "Messages.yml", "ScoreBoard.yml" }) {
			assertTrue(file, s.dataFile(file).isFile());
		}
		for (String command : new String[] { "hubessentials", "hubessential", "nick", "realname", "staffchat", "gamemode", "gm",
				"broadcast", "pingc", "clearchat", "chatclear", "placeholder", "placeholders" }) {
			assertNotNull(command, s.server.getPluginCommand(command).getExecutor());
		}
		String joined = s.run("join Steve op");
		assertTrue(joined.contains("[Steve] §6Welcome to the hub, §eSteve§6!"));
		assertTrue(joined.contains("[Steve sidebar] 2: §7Online: §e1"));
		s.tick(1);
		s.run("join Alex");
		assertFalse(s.tick(19).contains("[Steve sidebar]"));
		assertTrue(s.tick(1).contains("[Steve sidebar] 2: §7Online: §e2"));
		assertTrue(s.run("stop").contains("[HubEssentials] Disabled Plugin Version 1.0"));
	}
}
