package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Stand-in of Bukkit's YamlConfiguration: loads YAML with SnakeYAML. Keys are kept as text, so a
 * key YAML reads as a number is still found by its digits.
 */
public class YamlConfiguration extends FileConfiguration
{
	/**
	 * A missing file gives an empty configuration; one that can't be read is logged and left empty.
	 */
	public static YamlConfiguration loadConfiguration(File file)
	{
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (InputStream stream = new FileInputStream(file)) {
				config.load(stream);
			}
			catch (IOException | YAMLException ex) {
				Logger.getLogger("Minecraft").log(Level.SEVERE, "Cannot load " + file, ex);
			}
		}
		return config;
	}

	@Deprecated
	public static YamlConfiguration loadConfiguration(InputStream stream)
	{
		YamlConfiguration config = new YamlConfiguration();
		// A YAMLException escapes here, while Bukkit logs it and returns an empty configuration.
		config.load(stream);
		return config;
	}

	private void load(InputStream stream)
	{
		Object data = new Yaml().load(new InputStreamReader(stream, StandardCharsets.UTF_8));
		if (data instanceof Map) {
			root = section((Map<?, ?>) data);
		}
	}

	private static Map<String, Object> section(Map<?, ?> map)
	{
		Map<String, Object> section = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			Object value = entry.getValue();
			section.put(String.valueOf(entry.getKey()), value instanceof Map ? section((Map<?, ?>) value) : value);
		}
		return section;
	}
}
