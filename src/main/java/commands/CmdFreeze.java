/*
 * Toggles a player's entry in the plugin's shared freezelist, keyed by the target's name. The
 * first argument must name an online player. A listed name is removed ("thawed") and an unlisted
 * one is added ("frozen"). This class only changes the list and sends messages; sender replies go
 * to the plugin log when the console issues the command.
 */
package commands;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdFreeze implements CommandExecutor {
	@SuppressWarnings("unused")
	DarknessCommands plugin;
	
	
	public CmdFreeze(DarknessCommands plugin) {
		this.plugin = plugin;
	}
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		

		//IF sender does not have permission to do this...
		if(!sender.hasPermission("dcmds.freeze")){
			sender.sendMessage(ChatColor.RED+"You dont have permission to do that!");
			return true;
		}
		
		
		//If there are no arguments
		if(args.length ==0){
			if(sender instanceof Player){
				Player player = (Player) sender;
				player.sendMessage(ChatColor.RED+"Invalid player. Usage: /freeze <player>");
				return true;
			}else{
				plugin.log.info("Invalid player. Usage: /freeze <username>");
				return true;
			}
		}
		
		// getPlayer resolves only online players; the name stored is getName, not the display
		// name.
		Player user = plugin.getServer().getPlayer(args[0]);
		if(user == null){
			if(sender instanceof Player){
				Player player = (Player) sender;
				player.sendMessage(ChatColor.RED+"Invalid player. Usage: /freeze <username>");
				return true;
			}else{
				// This console path does not return and continues to the return false below.
				plugin.log.info("Invalid player. Usage: /freeze <username>");
			}
		}else{
			// The list's own state decides the toggle, so two calls in a row on the same player
			// freeze and then thaw them.
			if(plugin.freezelist.contains(user.getName())){
				plugin.freezelist.remove(user.getName());
				if(sender instanceof Player){
					Player player = (Player) sender;
					player.sendMessage(ChatColor.GRAY+"You have thawed "+ChatColor.AQUA+user.getName());
					// The target is told in every successful case, whichever kind of sender issued
					// the command.
					user.sendMessage(ChatColor.GRAY+"You have been thawed.");
					return true;
				}else{
					plugin.log.info("You have thawed "+user.getName());
					user.sendMessage(ChatColor.GRAY+"You have been thawed.");
					return true;
				}
			}else{
				plugin.freezelist.add(user.getName());
				if(sender instanceof Player){
					Player player = (Player) sender;
					player.sendMessage(ChatColor.GRAY+"You have frozen "+ChatColor.AQUA+user.getName());
					user.sendMessage(ChatColor.GRAY+"You have been frozen.");
					return true;
				}else{
					plugin.log.info("You have frozen "+user.getName());
					user.sendMessage(ChatColor.GRAY+"You have been frozen.");
					return true;
				}
			}
		}
		// The console unknown-player path falls through to false, so Bukkit also prints the usage
		// text.
		return false;
	}

}
