// Stand-in for the server API (stubs/): a loaded plug-in.
package org.bukkit.plugin;

public interface Plugin {
	PluginDescriptionFile getDescription();

	void onEnable();

	void onDisable();
}
