/*
 * Fills a player's food level to 20: the sender's own when no argument is given and the sender is
 * a player, otherwise that of the online player named by the first argument. Every path returns
 * true, so Bukkit never prints the plugin.yml usage. A player is answered in chat and any other
 * sender through plugin.log.
 */
package commands;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /feed; with no argument a player feeds self, otherwise the first argument names the
 * target.
 */
public class CmdFeed implements CommandExecutor {
	
	DarknessCommands plugin;

	public CmdFeed(DarknessCommands plugin) {
		this.plugin = plugin;
	}
	  
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
	  // This check comes before any argument is read, so a sender without dcmds.feed gets only
	  // this message, even with no argument.
	  if (!sender.hasPermission("dcmds.feed")) {
		  sender.sendMessage(ChatColor.RED + "You dont have permission to do that!");
	    return true;
	  }
	  
	  if(args.length == 0){
		  if(sender instanceof Player){
			  Player player = (Player) sender;
			  player.sendMessage(ChatColor.GRAY + "You have fed yourself");
			  player.setFoodLevel(20);
		  }else{
			  // A console sender with no argument has no self to feed, so only the usage is logged
			  // and nobody is fed.
			  plugin.log.info("Invalid player. Usage: /feed <username>");
		  }
		  return true;
	  }
	  
	  Player user = plugin.getServer().getPlayer(args[0]);
	  if(user == null){
		  if(sender instanceof Player){
			  sender.sendMessage(ChatColor.RED + "Invalid player. Usage: /feed <username>");
		  }else{
			  plugin.log.info("Invalid player. Usage: /feed <username>");
		  }
		  return true;
	  }
	  
	  user.setFoodLevel(20);
	  user.sendMessage(ChatColor.GRAY + "You have been fed.");
	  if(sender instanceof Player){
		  sender.sendMessage(ChatColor.GRAY + "You have fed " + ChatColor.AQUA + user.getName());
	  }else{
		  plugin.log.info("You have fed " + user.getName());
	  }
	  return true;
	}
}
