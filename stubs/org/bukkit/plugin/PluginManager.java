// Stand-in for the server API (stubs/): the loaded plug-ins and their event handlers.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
	/** A loaded plug-in by name, or null. */
	Plugin getPlugin(String name);

	/** Registers the listener's @EventHandler methods. */
	void registerEvents(Listener listener, Plugin plugin);

	/** Hands the event to every handler of its type, in priority order. */
	void callEvent(Event event);
}
