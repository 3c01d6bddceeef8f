// Stand-in for the server API (stubs/): runs tasks on the server thread later.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	/** Runs the task once after the delay, in ticks of 50 ms; returns the task's id. */
	int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);
}
