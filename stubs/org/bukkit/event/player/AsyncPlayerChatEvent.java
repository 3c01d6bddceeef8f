// Stand-in for the server API (stubs/): a player chats; unless cancelled the message is broadcast.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
	/**
	 * Final here; Bukkit offers setMessage.
	 */
	private final String message;
	private boolean cancel;

	public AsyncPlayerChatEvent(Player who, String message) {
		super(who);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public boolean isCancelled() {
		return cancel;
	}

	public void setCancelled(boolean cancel) {
		this.cancel = cancel;
	}
}
