// Stand-in for a player's inventory (stubs/): 36 slots of stacks.
package host;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HostInventory implements PlayerInventory {
	/**
	 * There are only the 36 main slots and no armor slots, so clear empties only these; Bukkit's
	 * player inventory also holds armor, which its clear empties too.
	 */
	private final ItemStack[] slots = new ItemStack[36];

	/** Tops up stacks of the same type, then fills empty slots. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			Material type = items[i].getType();
			int left = items[i].getAmount();
			for (int slot = 0; slot < 2 * slots.length && left > 0; slot++) {
				if (slot >= slots.length && slots[slot - slots.length] == null) {
					slots[slot - slots.length] = new ItemStack(type, 0);
				}
				ItemStack stack = slots[slot % slots.length];
				if (stack != null && stack.getType() == type) {
					int moved = Math.min(left, type.getMaxStackSize() - stack.getAmount());
					stack.setAmount(stack.getAmount() + moved);
					left -= moved;
				}
			}
			if (left > 0) {
				leftover.put(i, new ItemStack(type, left));
			}
		}
		return leftover;
	}

	public void clear() {
		for (int slot = 0; slot < slots.length; slot++) {
			slots[slot] = null;
		}
	}

	/** How many items of the type the inventory holds. */
	public int count(Material type) {
		int count = 0;
		for (ItemStack stack : slots) {
			if (stack != null && stack.getType() == type) {
				count += stack.getAmount();
			}
		}
		return count;
	}

	@Override
	public String toString() {
		List<ItemStack> stacks = new ArrayList<ItemStack>();
		for (ItemStack stack : slots) {
			if (stack != null) {
				stacks.add(stack);
			}
		}
		return stacks.toString();
	}
}
