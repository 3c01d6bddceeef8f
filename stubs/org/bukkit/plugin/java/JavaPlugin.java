// Stand-in for the server API (stubs/): the base of a plug-in's main class, with its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private PluginDescriptionFile description;
	private File configFile;
	private FileConfiguration newConfig;

	/** Called by the server after it creates the main class, before onEnable. */
	public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
		this.server = server;
		this.description = description;
		this.configFile = new File(dataFolder, "config.yml");
	}

	public final Server getServer() {
		return server;
	}

	public final PluginDescriptionFile getDescription() {
		return description;
	}

	/** Reads config.yml on first call. */
	public FileConfiguration getConfig() {
		if (newConfig == null) {
			reloadConfig();
		}
		return newConfig;
	}

	/** Reads config.yml anew, without the defaults added before. */
	public void reloadConfig() {
		try {
			newConfig = FileConfiguration.loadConfiguration(configFile);
		} catch (IOException ex) {
			Logger.getLogger("Minecraft").log(Level.SEVERE, "Cannot load " + configFile, ex);
			newConfig = new FileConfiguration();
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException ex) {
			Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not save config to " + configFile, ex);
		}
	}

	/** The command of this name that plugin.yml declares, or null. */
	public PluginCommand getCommand(String name) {
		// Unlike Bukkit, no lowercasing and no check that the command belongs to this plug-in.
		return server.getPluginCommand(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
