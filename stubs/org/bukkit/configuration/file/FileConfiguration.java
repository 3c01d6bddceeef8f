// Stand-in for the server API (stubs/): a configuration read from and saved to a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.Configuration;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Set values and defaults live in two nested maps reached by dotted path. Reads use the set value
 * first and fall back to the default. Unlike Bukkit, where FileConfiguration is abstract and
 * YamlConfiguration.loadConfiguration logs read errors, this stub loads YAML itself and throws
 * IOException. Its getStringList turns every item into text, null and sections included, where
 * Bukkit keeps only strings and primitive wrappers.
 */
public class FileConfiguration implements Configuration {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	/** Reads the file; an absent file gives an empty configuration. */
	@SuppressWarnings("unchecked")
	public static FileConfiguration loadConfiguration(File file) throws IOException {
		FileConfiguration config = new FileConfiguration();
		if (file.exists()) {
			InputStream in = new FileInputStream(file);
			try {
				Object loaded = new Yaml().load(in);
				if (loaded instanceof Map) {
					config.values.putAll((Map<String, Object>) loaded);
				}
			} finally {
				in.close();
			}
		}
		return config;
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		try {
			new Yaml(dumper).dump(options.copyDefaults() ? merge(defaults, values) : values, writer);
		} finally {
			writer.close();
		}
	}

	public FileConfigurationOptions options() {
		return options;
	}

	public String getString(String path) {
		Object value = get(values, path);
		if (value == null) {
			value = get(defaults, path);
		}
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(values, path);
		Object def = get(defaults, path);
		return value instanceof Number ? ((Number) value).intValue() : def instanceof Number ? ((Number) def).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		Object value = get(values, path);
		Object def = get(defaults, path);
		return value instanceof Boolean ? (Boolean) value : def instanceof Boolean && (Boolean) def;
	}

	public List<?> getList(String path) {
		Object value = get(values, path);
		Object def = get(defaults, path);
		return value instanceof List ? (List<?>) value : def instanceof List ? (List<?>) def : null;
	}

	public List<String> getStringList(String path) {
		List<String> result = new ArrayList<String>();
		List<?> list = getList(path);
		if (list != null) {
			for (Object item : list) {
				result.add(String.valueOf(item));
			}
		}
		return result;
	}

	public void set(String path, Object value) {
		put(values, path, value);
	}

	public void addDefault(String path, Object value) {
		put(defaults, path, value);
	}

	/** Follows a dotted path through nested sections. */
	@SuppressWarnings("unchecked")
	private static Object get(Map<String, Object> root, String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<String, Object>) node).get(key);
		}
		return node;
	}

	@SuppressWarnings("unchecked")
	private static void put(Map<String, Object> root, String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				child = new LinkedHashMap<String, Object>();
				section.put(keys[i], child);
			}
			section = (Map<String, Object>) child;
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	/** The defaults with the set values over them, section by section. */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> merge(Map<String, Object> under, Map<String, Object> over) {
		Map<String, Object> result = new LinkedHashMap<String, Object>(under);
		for (Map.Entry<String, Object> entry : over.entrySet()) {
			Object below = result.get(entry.getKey());
			if (below instanceof Map && entry.getValue() instanceof Map) {
				result.put(entry.getKey(), merge((Map<String, Object>) below, (Map<String, Object>) entry.getValue()));
			} else {
				result.put(entry.getKey(), entry.getValue());
			}
		}
		return result;
	}
}
