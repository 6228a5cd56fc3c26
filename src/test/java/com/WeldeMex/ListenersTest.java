package com.WeldeMex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * What players are shown when they join, chat and leave, filled with the placeholders.
 */
public class ListenersTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void pingPlaceholderIsTheConnectionsPingNotTheYaw() throws Exception
	{
		TestServer s = new TestServer(folder.getRoot(), "plugins/HubEssentials/Setting.yml", "ChatFormat: '{player} {ping} {yaw} {Message}'\n");
		s.run("join Steve op");
		s.player("Steve").getHandle().ping = 42;
		assertTrue(s.run("Steve: hi").startsWith("Steve 42 0.0 hi\n"));
	}

	@Test
	public void job18_vaultGivesMoneyPrefixSuffixAndGroup() throws Exception
	{
		TestServer s = new TestServer(folder.getRoot(), "vault.yml", "Steve:\n  balance: 250.5\n  prefix: Admin\n  suffix: Pro\n  group: staff\n");
		s.run("join Steve op");
		assertTrue(s.run("Steve: /placeholder test").contains("[Steve] §7Money: §e250.5 §7Prefix: §eAdmin §7Suffix: §ePro §7Group: §estaff\n"));
	}
}
