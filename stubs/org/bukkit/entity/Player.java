// Stand-in for the server API (stubs/): the members of an online player that the plug-in calls.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public interface Player extends CommandSender {
	String getDisplayName();

	InetSocketAddress getAddress();

	/** Fires PlayerKickEvent; unless it is cancelled the player goes offline and its leave message is broadcast. */
	void kickPlayer(String message);

	/** Runs the command line (without its slash) as this player. */
	boolean performCommand(String command);

	void setHealth(double health);

	double getMaxHealth();

	void setFoodLevel(int value);

	int getLevel();

	void setLevel(int level);

	void setGameMode(GameMode mode);

	Location getLocation();

	World getWorld();

	boolean teleport(Location location);

	boolean addPotionEffect(PotionEffect effect);

	void removePotionEffect(PotionEffectType type);

	PlayerInventory getInventory();
}
