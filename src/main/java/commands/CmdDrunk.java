/*
 * Toggles a drunk state on the online player named in the first argument. The plugin's shared
 * drunklist holds the names of drunk players. A listed name is removed and its nausea (CONFUSION)
 * effect cleared; an unlisted name is added and given nausea. Sender and target are both told the
 * new state, with the sender's line going to the plugin log for the console.
 */
package commands;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CmdDrunk implements CommandExecutor {
	@SuppressWarnings("unused")
	DarknessCommands plugin;
	
	public CmdDrunk(DarknessCommands plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		//IF sender does not have permission to do this...
		if(!sender.hasPermission("dcmds.drunk")){
			sender.sendMessage(ChatColor.RED+"You dont have permission to do that!");
			return true;
		}
		
		//If there are no arguments
		if(args.length ==0){
			if(sender instanceof Player){
				Player player = (Player) sender;
				player.sendMessage(ChatColor.RED+"Invalid player. Usage: /drunk <player>");
				return true;
			}else{
				plugin.log.info("Invalid player. Usage: /drunk <username>");
				return true;
			}
		}
		
		// Only online players resolve; the list is keyed by getName, not the display name.
		Player user = plugin.getServer().getPlayer(args[0]);
		if(user == null){
			if(sender instanceof Player){
				Player player = (Player) sender;
				player.sendMessage(ChatColor.RED+"Invalid player. Usage: /drunk <username>");
				return true;
			}else{
				plugin.log.info("Invalid player. Usage: /drunk <username>");
			}
		}else{
			// Membership in drunklist, not the current potion effect, decides the toggle
			// direction. A player whose nausea has already worn off is still listed, so the next
			// use sobers them.
			if(plugin.drunklist.contains(user.getName())){
				user.removePotionEffect(PotionEffectType.CONFUSION);
				plugin.drunklist.remove(user.getName());
				if(sender instanceof Player){
					Player player = (Player) sender;
					player.sendMessage(ChatColor.GRAY+"You have sober'd "+ChatColor.AQUA+user.getName());
					user.sendMessage(ChatColor.GRAY+"You are sober.");
					return true;
				}else{
					plugin.log.info("You have sober'd "+user.getName());
					user.sendMessage(ChatColor.GRAY+"You are sober.");
					return true;
				}
			}else{
				plugin.drunklist.add(user.getName());
				// Duration is in ticks and the amplifier counts from 0: 1000 ticks is 50 seconds
				// at 20 ticks per second, and amplifier 3 is level 4.
				user.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 1000, 3));
				if(sender instanceof Player){
					Player player = (Player) sender;
					player.sendMessage(ChatColor.GRAY+"You have drunkified "+ChatColor.AQUA+user.getName());
					user.sendMessage(ChatColor.GRAY+"You are drunk ...hic!.");
					return true;
				}else{
					plugin.log.info("You have drunkified "+user.getName());
					user.sendMessage(ChatColor.GRAY+"You are drunk ...hic!.");
					return true;
				}
			}
		}
		// The console unknown-player path falls through to here, so Bukkit also prints the usage.
		return false;
	}

}
