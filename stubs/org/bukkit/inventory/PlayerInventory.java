// Stand-in for the server API (stubs/): a player's inventory.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {
	/** Adds the stacks where they fit; returns what did not, by argument index. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	void clear();
}
