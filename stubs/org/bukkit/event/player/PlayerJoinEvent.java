// Stand-in for the server API (stubs/): fired once a player is online.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
	public PlayerJoinEvent(Player playerJoined) {
		super(playerJoined);
	}
}
