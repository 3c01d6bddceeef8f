// Stand-in for the server API (stubs/): what a plug-in's plugin.yml declares.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public final class PluginDescriptionFile {
	private final String name;
	private final String main;
	private final String version;
	private final Map<String, Map<String, Object>> commands;

	@SuppressWarnings("unchecked")
	public PluginDescriptionFile(InputStream stream) {
		Map<String, Object> map = new Yaml().load(stream);
		// A missing name, main or version key throws NullPointerException in this stub, where
		// Bukkit throws InvalidDescriptionException.
		name = map.get("name").toString();
		main = map.get("main").toString();
		version = map.get("version").toString();
		Object declared = map.get("commands");
		commands = declared == null ? new LinkedHashMap<String, Map<String, Object>>() : (Map<String, Map<String, Object>>) declared;
	}

	public String getName() {
		return name;
	}

	public String getMain() {
		return main;
	}

	public String getVersion() {
		return version;
	}

	/** Each command's name with its settings (description, usage, aliases). */
	public Map<String, Map<String, Object>> getCommands() {
		return commands;
	}
}
