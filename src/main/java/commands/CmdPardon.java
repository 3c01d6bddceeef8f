/*
 * Removes a name from the bans list in the plugin configuration after a dcmds.pardon permission
 * check. The argument is lower-cased before the lookup, so only lower-case entries can match. When
 * the name is found, the edited list is set back under "bans" and the config is saved. Console
 * replies go to the log and player replies to chat.
 */
package commands;

import java.util.List;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdPardon implements CommandExecutor {
	
	DarknessCommands plugin;

	public CmdPardon(DarknessCommands plugin) {
		this.plugin = plugin;
	}
	  
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		
		// The list is read once per call, edited in place, then set back under the same key.
		@SuppressWarnings("unchecked")
		List<String> Bans = (List<String>) plugin.getConfig().getList("bans");
		  
		if(!sender.hasPermission("dcmds.pardon")){
			  sender.sendMessage(ChatColor.RED + "You don't have permission!");
			 return true;
		 } 
		if(!(sender instanceof Player)){
		if(args.length == 0){
	    plugin.log.info("Usage: /pardon <playername>");
	    
	    return true;
	  }
	  
	  plugin.getServer().getPlayer(args[0]);
	  
	  // For example, "/pardon Steve" looks for and removes "steve"; an entry stored as "Steve"
	  // would not match.
	  if(Bans.contains(args[0].toLowerCase())) {
		  plugin.log.info("Unbanned Player.");
		  Bans.remove(args[0].toLowerCase());
		  plugin.getConfig().set("bans", Bans);
		  plugin.saveConfig();
		  // Only the console path reloads after saving; the player path below only saves.
		  plugin.loadConfig();
		  
	  }else{
		  plugin.log.info("This user is not banned.");
	  }
	  
	  
	  return true;
	}
		
		// Only players reach here, and their replies go to chat instead of the log.
		if(args.length == 0){
		    sender.sendMessage(ChatColor.GRAY + "Usage: /pardon <playername>");
		    return true;
		  }
		  
		  plugin.getServer().getPlayer(args[0]);
		  
		  if(Bans.contains(args[0].toLowerCase())) {
			  sender.sendMessage(ChatColor.GRAY + "Unbanned Player.");
			  Bans.remove(args[0].toLowerCase());
			  plugin.getConfig().set("bans", Bans);
			  plugin.saveConfig();
			  
		  }else{
			  sender.sendMessage(ChatColor.GRAY + "This player is not banned. Usage: /pardon <playername>");
		  }
		  
		  
		  return true;
	
	}

}
