/*
 * Toggles a player's name in the plugin's shared mutelist. A named player who is already listed is
 * removed and told they are un-muted; otherwise the name is added and the player is told they are
 * muted. The command checks the dcmds.freeze permission and its usage text names /freeze.
 */
package commands;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdMute implements CommandExecutor {
	
	DarknessCommands plugin;

	public CmdMute(DarknessCommands plugin) {
		this.plugin = plugin;
	}
	  
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
	  if (!sender.hasPermission("dcmds.freeze")) {
		  sender.sendMessage(ChatColor.RED + "You dont have permission to do that!");
	    return true;
	  }
	  
	  // There is no self form: with no arguments, both kinds of sender get the usage.
	  if(args.length == 0){
		  if(sender instanceof Player){
			  Player player = (Player) sender;
			  player.sendMessage(ChatColor.RED + "Invalid player. Usage: /freeze <username>");
			  return true;
			  }else{
				  plugin.log.info("Invalid player. Usage: /freeze <username>");
				  return true;
			  }
	  }
	  
	  Player user = plugin.getServer().getPlayer(args[0]);
	  if(user == null){
		  
		  if(sender instanceof Player){
			  Player player = (Player) sender;
			  player.sendMessage(ChatColor.RED + "Invalid player. Usage: /freeze <username>");
			  return true;
			  }else{
				  plugin.log.info("Invalid player. Usage: /freeze <username>");
	  }
	  
	  }else{
		  
		  // Entries use the name the server reports via getName, not args[0] as typed, so the add
		  // and remove always use the same key.
		  if(plugin.mutelist.contains(user.getName())) {
			  user.sendMessage(ChatColor.GRAY + "You have been un-muted.");
			  plugin.mutelist.remove(user.getName());
			  if(sender instanceof Player){
				  
				  Player player = (Player) sender;
				  player.sendMessage(ChatColor.GRAY + "You have un-muted " + ChatColor.AQUA + user.getName());
				  return true;
				  
				  }else{
					  plugin.log.info("You have un-muted " + user.getName());
					  return true;
		  }
				  
				  
		  }else{
		  
		  // The target is told before the name is added; the sender is then told in chat or
		  // through the log.
		  user.sendMessage(ChatColor.GRAY + "You have been muted.");
		  plugin.mutelist.add(user.getName());
		  
		  if(sender instanceof Player){
			  
			  Player player = (Player) sender;
			  player.sendMessage(ChatColor.GRAY + "You have muted " + ChatColor.AQUA + user.getName());
			  return true;
			  
			  }else{
				  plugin.log.info("You have muted " + user.getName());
				  return true;
	  }
			  
	  }
		  
	  }
	// Reached only when the console names a player who cannot be found, so the server also prints
	// the command's usage.
	return false;
	}

}
