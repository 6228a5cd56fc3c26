package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Server;

/**
 * The start of the stand-in server: java -jar in the server folder (or with that folder as the
 * argument). It loads every jar in plugins/, runs 20 ticks a second and acts on each console line
 * (see Server.handle); the end of the input stops it as "stop" does.
 */
public final class Main
{
	private Main()
	{
	}

	public static void main(String[] args) throws Exception
	{
		File folder = new File(args.length > 0 ? args[0] : ".");
		File[] files = new File(folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		List<File> jars = new ArrayList<File>(Arrays.asList(files == null ? new File[0] : files));
		jars.sort(null);
		Server server = new Server(folder, System.out);
		server.start(jars);
		server.print("Done. " + Server.CONSOLE_LINES);
		final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread(() -> {
			try {
				BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			}
			catch (IOException ex) {
				ex.printStackTrace();
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		while (true) {
			for (String line = lines.poll(); line != null; line = lines.poll()) {
				if (!server.handle(line)) {
					return;
				}
			}
			server.tick();
			Thread.sleep(50);
		}
	}
}
