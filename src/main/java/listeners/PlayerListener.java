/*
 * Applies the plugin's per-player states, all keyed by player name, to Bukkit events. A stored
 * leave message from quitlist or ragequitlist is used once when that player is kicked. Names in
 * freezelist are teleported on each move. Chat from names in mutelist is cancelled, and chat from
 * names in drunklist is replaced by a broadcast on the next tick. On join, anyone whose lowercased
 * display name is in the "bans" config list is kicked.
 */
package listeners;

import java.util.List;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerListener implements Listener{
	DarknessCommands plugin;

	public PlayerListener(DarknessCommands plugin) {
		this.plugin = plugin;
	}

	//Kick Message
	@EventHandler (priority=EventPriority.HIGH)
	public void kick(PlayerKickEvent event){
		// A name in both maps ends up with the rage-quit text, because that check runs second and
		// overwrites the leave message. Both entries are removed, so each stored message serves a
		// single kick.
		if(plugin.quitlist.containsKey(event.getPlayer().getName())){
			String quitmsg = plugin.quitlist.get(event.getPlayer().getName());
			event.setLeaveMessage(quitmsg);
			plugin.quitlist.remove(event.getPlayer().getName());
		}
		if(plugin.ragequitlist.containsKey(event.getPlayer().getName())){
			String ragequitmsg = plugin.ragequitlist.get(event.getPlayer().getName());
			event.setLeaveMessage(ragequitmsg);
			plugin.ragequitlist.remove(event.getPlayer().getName());
		}
	}
	//Freeze Feature
	@EventHandler (priority=EventPriority.HIGH)
	public void freezes(PlayerMoveEvent event){
		if(plugin.freezelist.contains(event.getPlayer().getName())){
			// The teleport target is the player's location at the time the handler runs. The
			// warning is sent on every move event while the name is listed, so a frozen player
			// trying to move gets it repeatedly.
			event.getPlayer().teleport(event.getPlayer().getLocation()); 
			event.getPlayer().sendMessage(ChatColor.RED+"You are frozen!");
		}
	}
	//Mute Feature
	@EventHandler (priority=EventPriority.HIGH)
	public void mute(AsyncPlayerChatEvent event){
		if(plugin.mutelist.contains(event.getPlayer().getName())){
			// Cancelling the async chat event keeps the message from other players, while the
			// muted player still gets this reply.
			event.setCancelled(true);
			event.getPlayer().sendMessage(ChatColor.RED+"You are muted.");
		}
	}
	//Drunk Feature
	@EventHandler (priority=EventPriority.HIGHEST)
	public void drunk(final AsyncPlayerChatEvent event){
		// Runs after the mute handler, so chat it has cancelled is not broadcast.
		if(!event.isCancelled() && plugin.drunklist.contains(event.getPlayer().getName())){
			// The original chat is cancelled and replaced by a broadcast, which is made with the
			// effect on the main thread, since the chat event comes on an async thread.
			event.setCancelled(true);
			// The text is copied into a final local, and the task reads the player from the same
			// event object later.
			final String message = event.getMessage();
			// A delay of 0 ticks runs the task on the next main-thread tick.
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
				@Override
				public void run() {
					event.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 1000, 3));
					// The broadcast skips the normal chat format, so drunk chat always uses this
					// fixed layout ending in "...hic!".
					Bukkit.getServer().broadcastMessage(ChatColor.GREEN+"*Drunk* "+ChatColor.WHITE+event.getPlayer().getDisplayName()+": "+message+" ...hic!");
				}
			}, 0L);
		}
	}
	@EventHandler (priority=EventPriority.HIGH)
	public void playerJoin(PlayerJoinEvent event){
		//Ban Feature
		@SuppressWarnings("unchecked")
		List<String> Bans = (List<String>) plugin.getConfig().getList("bans");
		// The check uses the lowercased display name, not the login name, so a "bans" entry
		// matches only if it is stored in lower case and equals that display name.
		if(Bans.contains(event.getPlayer().getDisplayName().toLowerCase())){
			event.getPlayer().kickPlayer("You are banned from this server!");
			plugin.log.info("Disconnected player: "+ event.getPlayer().getDisplayName() +". For reason: "+ "Banned.");
		}
	}
}
