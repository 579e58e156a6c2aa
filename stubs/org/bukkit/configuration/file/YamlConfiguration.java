// Bukkit stand-in, on SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private Map<String, Object> root = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.root = new Yaml().load(Files.readString(file.toPath()));
		} catch (IOException e) {
		}
		return config;
	}

	/**
	 * The deep flag is ignored and nested keys are always listed as full dotted paths, whereas
	 * Bukkit gives only top-level keys for false.
	 */
	public Set<String> getKeys(boolean deep) {
		return keys(root, "", new LinkedHashSet<>());
	}

	private Set<String> keys(Map<?, ?> section, String prefix, Set<String> keys) {
		section.forEach((key, value) -> {
			keys.add(prefix + key);
			if (value instanceof Map<?, ?> map) {
				keys(map, prefix + key + ".", keys);
			}
		});
		return keys;
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map<?, ?> map ? map.get(key) : null;
		}
		return value;
	}

	public String getString(String path) { return Objects.toString(get(path), null); }
	public int getInt(String path) { return get(path) instanceof Number number ? number.intValue() : 0; }

	public void set(String path, Object value) {
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		section.compute(keys[keys.length - 1], (key, old) -> value);
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml().dumpAsMap(root));
	}
}
