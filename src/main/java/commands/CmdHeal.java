/*
 * Restores a player to full health after a dcmds.heal permission check. With no arguments a player
 * heals themself. With a name argument, that online player is healed and the sender is told in
 * chat, or in the server log for the console.
 */
package commands;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdHeal implements CommandExecutor {
	
	DarknessCommands plugin;

	public CmdHeal(DarknessCommands plugin) {
		this.plugin = plugin;
	}
	  
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
	  if (!sender.hasPermission("dcmds.heal")) {
		  sender.sendMessage(ChatColor.RED + "You dont have permission to do that!");
	    return true;
	  }
	  
	  // A console sender has no health of its own, so with no arguments it only gets the usage
	  // line.
	  if(args.length == 0){
		  if(sender instanceof Player){
			  Player player = (Player) sender;
			  player.sendMessage(ChatColor.GRAY + "You have healed yourself");
			  // Health is set to the player's own maximum, so it ends exactly full whatever that
			  // maximum is.
			  player.setHealth(player.getMaxHealth());
			  return true;
			  }else{
				  plugin.log.info("Invalid player. Usage: /heal <username>");
				  return true;
			  }
	  }
	  
	  // Only args[0] is read; any further arguments are ignored.
	  Player user = plugin.getServer().getPlayer(args[0]);
	  if(user == null){
		  
		  if(sender instanceof Player){
			  Player player = (Player) sender;
			  player.sendMessage(ChatColor.RED + "Invalid player. Usage: /heal <username>");
			  return true;
			  }else{
				  plugin.log.info("Invalid player. Usage: /heal <username>");
	  }
	  
	  }else{
		  
		  // Target is healed before any message is sent; console senders get only a log line.
		  user.setHealth(user.getMaxHealth());
		  
		  // The healed target gets a chat notice only when a player issued the command.
		  if(sender instanceof Player){
			  user.sendMessage(ChatColor.GRAY + "You have been healed.");
			  Player player = (Player) sender;
			  player.sendMessage(ChatColor.GRAY + "You have healed " + ChatColor.AQUA + user.getName());
			  return true;
			  }else{
				  plugin.log.info("You have healed " + user.getName());
				  return true;
	  }
			  
	  }
	  // Reached only when the console names a player who cannot be found, so the server also
	  // prints the command's usage.
	  return false;
	}
}
