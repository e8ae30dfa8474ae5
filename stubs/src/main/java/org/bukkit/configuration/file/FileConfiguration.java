// Stand-in for the Bukkit API: YAML values over defaults; "a.b" reads nested keys, set takes a top-level key.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class FileConfiguration {

	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	public static Map<String, Object> read(InputStream in) {
		try (InputStream s = in) {
			Map<String, Object> map = s == null ? null : (Map<String, Object>) new Yaml().load(s);
			return map == null ? new LinkedHashMap<String, Object>() : map;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfigurationOptions options() {
		return options;
	}

	private static Object get(Object o, String path) {
		for (String key : path.split("\\.")) {
			o = o instanceof Map ? ((Map<String, Object>) o).get(key) : null;
		}
		return o;
	}

	private Object get(String path) {
		Object o = get(values, path);
		return o != null ? o : get(defaults, path);
	}

	public int getInt(String path) {
		Object o = get(path);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object o = get(path);
		if (o instanceof List) {
			// Every element becomes text, even null or a map; Bukkit keeps only strings and
			// primitive wrappers.
			for (Object e : (List<Object>) o) list.add(String.valueOf(e));
		}
		return list;
	}

	public void set(String path, Object value) {
		// Dotted paths stay one top-level key here; Bukkit's set builds nested sections.
		values.put(path, value);
	}

	public void save(File file) throws IOException {
		if (options.copyDefaults) {
			for (String key : defaults.keySet()) {
				if (!values.containsKey(key)) values.put(key, defaults.get(key));
			}
		}
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			new Yaml().dump(values, out);
		}
	}
}
