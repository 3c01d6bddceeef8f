// Stand-in for the server API (stubs/): the item types the plug-in hands out.
package org.bukkit;

public enum Material {
	COOKIE, COOKED_BEEF, TORCH;

	public int getMaxStackSize() {
		return 64;
	}
}
