package com.WeldeMex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Server;

/**
 * The stand-in server in a folder of its own, with the plugin loaded from target/classes by its
 * plugin.yml as from a jar in plugins/, driven by console lines and ticks.
 */
public class TestServer
{
	public final Server server;
	private final File folder;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	/**
	 * vaultYml, when not null, is written to vault.yml first, so the Vault stand-in runs too.
	 */
	public TestServer(File folder, String vaultYml) throws Exception
	{
		this.folder = folder;
		if (vaultYml != null) {
			Files.write(new File(folder, "vault.yml").toPath(), vaultYml.getBytes(StandardCharsets.UTF_8));
		}
		server = new Server(folder, new PrintStream(out, true, "UTF-8"));
		server.start(Collections.singletonList(new File("target/classes")));
	}

	/**
	 * What the console lines printed.
	 */
	public String run(String... lines)
	{
		int start = out.size();
		for (String line : lines) {
			server.handle(line);
		}
		return printedSince(start);
	}

	public String tick(int ticks)
	{
		int start = out.size();
		for (int i = 0; i < ticks; i++) {
			server.tick();
		}
		return printedSince(start);
	}

	public File dataFile(String name)
	{
		return new File(folder, "plugins/HubEssentials/" + name);
	}

	private String printedSince(int start)
	{
		byte[] printed = out.toByteArray();
		return new String(Arrays.copyOfRange(printed, start, printed.length), StandardCharsets.UTF_8);
	}
}
