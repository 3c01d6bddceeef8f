// Stand-in for the server API (stubs/): a world, as far as the plug-in uses it.
package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
	String getName();

	/** Plays the sound to the players in this world. */
	void playSound(Location location, Sound sound, float volume, float pitch);

	/** Drops the stack on the ground near the location. */
	Item dropItemNaturally(Location location, ItemStack item);
}
