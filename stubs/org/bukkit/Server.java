// Stand-in for the server API (stubs/): the members of the server that the plug-in and the host call.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	/** An online player whose name is the given one, ignoring case, or the only one it begins. */
	Player getPlayer(String name);

	Collection<? extends Player> getOnlinePlayers();

	/** Sends the message to every online player and to the console; returns the players reached. */
	int broadcastMessage(String message);

	ConsoleCommandSender getConsoleSender();

	boolean dispatchCommand(CommandSender sender, String commandLine);

	PluginCommand getPluginCommand(String name);

	void shutdown();

	PluginManager getPluginManager();

	ServicesManager getServicesManager();

	BukkitScheduler getScheduler();
}
