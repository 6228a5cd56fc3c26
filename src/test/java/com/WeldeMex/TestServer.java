package com.WeldeMex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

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
	 * files: paths in the server folder, each followed by the text written there before the start
	 * (a vault.yml makes the Vault stand-in run too).
	 */
	public TestServer(File folder, String... files) throws Exception
	{
		this.folder = folder;
		// The arguments come in pairs of a path and its text.
		for (int i = 0; i < files.length; i += 2) {
			write(files[i], files[i + 1]);
		}
		// Autoflush runs after each println, so out.size() is always the byte count printed so
		// far.
		server = new Server(folder, new PrintStream(out, true, "UTF-8"));
		// The plugin is loaded from the compiled classes, so they must be built first.
		server.start(Collections.singletonList(new File("target/classes")));
	}

	/**
	 * What the console lines printed.
	 */
	public String run(String... lines)
	{
		// This is a byte offset. Output is sliced in bytes before decoding, so multi-byte section
		// signs stay whole.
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

	public void write(String path, String text) throws Exception
	{
		File file = new File(folder, path);
		// Parent folders such as plugins/HubEssentials may not exist before the server starts.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	public CraftPlayer player(String name)
	{
		return (CraftPlayer) server.getPlayerExact(name);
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
