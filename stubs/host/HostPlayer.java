// Stand-in for a connected player (stubs/): keeps the state the plug-in changes, and prints what the player receives.
package host;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class HostPlayer implements Player {
	public final List<String> messages = new ArrayList<String>();
	public final List<Sound> sounds = new ArrayList<Sound>();
	public final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	public final HostInventory inventory = new HostInventory();
	public boolean op;
	public double health = 20;
	public double maxHealth = 20;
	public int food = 20;
	public int level;
	public GameMode gameMode = GameMode.SURVIVAL;
	public Location location;
	/** Why the player was last disconnected. */
	public String kickReason;
	private final HostServer server;
	private final String name;
	private final InetSocketAddress address;
	private boolean teleported;

	public HostPlayer(HostServer server, String name, int port) {
		this.server = server;
		this.name = name;
		this.location = new Location(server.world, 0, 64, 0);
		this.address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
	}

	/** Reaches the player only while online. */
	public void sendMessage(String message) {
		if (!isOnline()) {
			return;
		}
		messages.add(message);
		server.out.println("[" + name + "] " + message);
	}

	public boolean isOnline() {
		return server.players.contains(this);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	/** Ops hold every permission, other players none. */
	public boolean hasPermission(String permission) {
		// Defaults set in plugin.yml make no difference here, unlike Bukkit, where a non-op still
		// gets permissions whose default is true.
		return op;
	}

	public InetSocketAddress getAddress() {
		return address;
	}

	/** Fires AsyncPlayerChatEvent on a chat thread and, unless it was cancelled, broadcasts the message. */
	public void chat(String message) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
		Thread chatThread = new Thread(server.chatThreads, () -> server.callEvent(event));
		chatThread.start();
		try {
			chatThread.join();
		} catch (InterruptedException ex) {
			Thread.currentThread().interrupt();
		}
		if (!event.isCancelled()) {
			server.broadcastMessage("<" + getDisplayName() + "> " + event.getMessage());
		}
	}

	/** Walks one block; a cancelled move, or a teleport during the event, leaves the player where the teleport put it. */
	public void move() {
		PlayerMoveEvent event = new PlayerMoveEvent(this, location.clone(), location.clone().add(1, 0, 0));
		teleported = false;
		server.callEvent(event);
		if (!event.isCancelled() && !teleported) {
			location = event.getTo();
		}
	}

	public void kickPlayer(String message) {
		if (!isOnline()) {
			return;
		}
		PlayerKickEvent event = new PlayerKickEvent(this, message, name + " left the game.");
		server.callEvent(event);
		if (event.isCancelled()) {
			return;
		}
		// No PlayerQuitEvent is fired here, although Bukkit also fires it when a kicked player
		// leaves.
		server.players.remove(this);
		kickReason = event.getReason();
		server.out.println("[" + name + "] disconnected: " + kickReason);
		if (event.getLeaveMessage() != null) {
			server.broadcastMessage(event.getLeaveMessage());
		}
	}

	public boolean performCommand(String command) {
		return server.dispatchCommand(this, command);
	}

	/**
	 * Any value is stored, even below zero or above maxHealth, where Bukkit throws
	 * IllegalArgumentException.
	 */
	public void setHealth(double health) {
		this.health = health;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setFoodLevel(int value) {
		food = value;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * No PlayerTeleportEvent is fired and the teleport always succeeds, unlike Bukkit, which calls
	 * that event and can refuse.
	 */
	public boolean teleport(Location location) {
		this.location = location.clone();
		teleported = true;
		return true;
	}

	/** Only off a chat thread, as the server allows. */
	public boolean addPotionEffect(PotionEffect effect) {
		if (Thread.currentThread().getThreadGroup() == server.chatThreads) {
			throw new IllegalStateException("Potion effect added off the main thread");
		}
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public HostInventory getInventory() {
		return inventory;
	}

	@Override
	public String toString() {
		return name + ": " + (isOnline() ? "online" : "offline") + ", health " + health + ", food " + food + ", level " + level
				+ ", " + gameMode + ", at " + location + ", effects " + effects.values() + ", inventory " + inventory;
	}
}
