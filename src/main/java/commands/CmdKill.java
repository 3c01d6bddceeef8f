/*
 * Sets a player's health to zero after a dcmds.kill permission check, either the sender with no
 * arguments or a named online player. Players get replies in chat and the console in the server
 * log. Unlike the heal and invisibility commands, the target receives no message.
 */
package commands;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdKill implements CommandExecutor {
	
	DarknessCommands plugin;

	public CmdKill(DarknessCommands plugin) {
		this.plugin = plugin;
	}
	  
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
	  if (!sender.hasPermission("dcmds.kill")) {
		  sender.sendMessage(ChatColor.RED + "You dont have permission to do that!");
	    return true;
	  }
	  
	  // The console cannot kill itself, so with no arguments it only gets the usage line.
	  if(args.length == 0){
		  if(sender instanceof Player){
			  Player player = (Player) sender;
			  player.sendMessage(ChatColor.GRAY + "You have killed yourself");
			  player.setHealth(0);
			  return true;
			  }else{
				  plugin.log.info("Invalid player. Usage: /kill <username>");
				  return true;
			  }
	  }
	  
	  // Only args[0] is used; a null result means no online player matched that name.
	  Player user = plugin.getServer().getPlayer(args[0]);
	  if(user == null){
		  
		  if(sender instanceof Player){
			  Player player = (Player) sender;
			  player.sendMessage(ChatColor.RED + "Invalid player. Usage: /kill <username>");
			  return true;
			  }else{
				  plugin.log.info("Invalid player. Usage: /kill <username>");
	  }
	  
	  }else{
		  
		  user.setHealth(0);
		  
		  if(sender instanceof Player){
			  Player player = (Player) sender;
			  player.sendMessage(ChatColor.GRAY + "You have killed " + ChatColor.AQUA + user.getName());
			  return true;
			  }else{
				  plugin.log.info("You have killed " + user.getName());
				  return true;
	  }
			  
	  }
	  // Reached only when the console names a player who cannot be found, so the server also
	  // prints the command's usage.
	  return false;
	}
}
