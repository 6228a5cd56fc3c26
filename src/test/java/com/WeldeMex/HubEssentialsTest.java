/*
 * These tests check the plugin's life cycle on TestServer: enabling writes its data files and
 * binds an executor to every command name in plugin.yml, and stopping or reloading logs the
 * disable line. They also show that console senders are refused and that a non-operator is refused
 * by every command with that command's own message.
 */
package com.WeldeMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The plugin as the server loads, enables, reloads and disables it, and who may run its commands.
 */
public class HubEssentialsTest
{
	private static final String PREFIX = "§8[§6HubEssentials§8] ";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void enableCopiesTheFilesAndRegistersListenersAndCommands() throws Exception
	{
		TestServer s = new TestServer(folder.getRoot());
		// Enabling copies these four files into plugins/HubEssentials, the data folder named after
		// the plugin.
		for (String file : new String[] { "config.yml", "Setting.yml", "Messages.yml", "ScoreBoard.yml" }) {
			assertTrue(file, s.dataFile(file).isFile());
		}
		for (String command : new String[] { "hubessentials", "hubessential", "nick", "realname", "staffchat", "gamemode", "gm",
				"broadcast", "pingc", "clearchat", "chatclear", "placeholder", "placeholders" }) {
			// A name missing from plugin.yml gives no PluginCommand here, so the getExecutor call
			// would fail.
			assertNotNull(command, s.server.getPluginCommand(command).getExecutor());
		}
		assertTrue(s.run("join Steve op").contains("[Steve] §6Welcome to the hub, §eSteve§6!"));
		// Stopping disables the plugins in reverse load order, and the plugin logs its version as
		// it is disabled.
		assertTrue(s.run("stop").contains("[HubEssentials] Disabled Plugin Version 1.0"));
	}

	@Test
	public void consoleIsRefused() throws Exception
	{
		TestServer s = new TestServer(folder.getRoot());
		// A line starting with "/" is run as the console, whose replies are printed with no player
		// tag.
		assertEquals(PREFIX + "§cOnly a player can use this command.\n", s.run("/nick x"));
	}

	@Test
	public void reloadRereadsSettingYml() throws Exception
	{
		TestServer s = new TestServer(folder.getRoot());
		s.run("join Steve op");
		// The whole file is replaced, so only the LogIn key remains in it.
		s.write("plugins/HubEssentials/Setting.yml", "JoinMessage:\n  LogIn: '&aHello {player}'\n");
		// Until a reload, rejoining still shows the returning-player line, so the edited file has
		// not been read yet.
		assertTrue(s.run("quit Steve", "join Steve op").contains("[Steve] §8[§a+§8] §7Steve\n"));
		String reload = s.run("Steve: /hubessentials reload");
		assertTrue(reload.startsWith("[Steve] " + PREFIX + "§aHubEssentials has been reloaded.\n"));
		assertTrue(reload.contains("[HubEssentials] Disabled Plugin Version 1.0"));
		// After the reload the new LogIn text is used, with {player} filled in.
		assertTrue(s.run("quit Steve", "join Steve op").contains("[Steve] §aHello Steve\n"));
		assertTrue(s.run("Steve: /hubessentials rl").contains("has been reloaded"));
	}

	@Test
	public void eachCommandRefusesAPlayerWithoutItsPermission() throws Exception
	{
		TestServer s = new TestServer(folder.getRoot());
		s.run("join Bob");
		// The entries are pairs: a command line followed by the refusal that command must give.
		String[] refusals = { "hubessentials", "You may not see the help.", "hubessentials 2", "You may not see the help.",
				"hubessentials version", "You may not see the version.", "hubessentials reload", "You may not reload the plugin.",
				"nick x", "You may not set nicknames.", "realname x", "You may not look up real names.",
				"staffchat", "You may not use the staff chat.", "gm c", "You may not change game modes.",
				"broadcast x", "You may not broadcast.", "pingc", "You may not see pings.",
				"clearchat", "You may not clear the chat.", "placeholder", "You may not use placeholders." };
		// The step of two walks the pairs; Bob joined without "op", so every command is refused.
		for (int i = 0; i < refusals.length; i += 2) {
			assertEquals("[Bob] " + PREFIX + "§c" + refusals[i + 1] + "\n", s.run("Bob: /" + refusals[i]));
		}
	}
}
