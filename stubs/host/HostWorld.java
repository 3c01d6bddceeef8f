// Stand-in for a game world (stubs/): sounds played in it reach every online player, and what is dropped in it is printed.
package host;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class HostWorld implements World {
	private final HostServer server;
	private final String name;

	HostWorld(HostServer server, String name) {
		this.server = server;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * All online players hear it, whatever the distance.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		for (HostPlayer player : server.players) {
			player.sounds.add(sound);
			server.out.println("[" + player.getName() + "] hears " + sound + " at " + location);
		}
	}

	public Item dropItemNaturally(Location location, ItemStack item) {
		server.out.println("[" + name + "] " + item + " dropped at " + location);
		return new Item() {
		};
	}
}
