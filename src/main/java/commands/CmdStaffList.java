/*
 * Builds a comma-separated list of the online players that plugin.haspermission grants
 * dcmds.staff, and shows it, or "No staff online." when nobody matches. The sender needs
 * dcmds.onlinestaff.
 */
package commands;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /onlinestaff: lists the online players who hold dcmds.staff.
 */
public class CmdStaffList implements CommandExecutor {
	
	DarknessCommands plugin;

	public CmdStaffList(DarknessCommands plugin) {
		this.plugin = plugin;
	}
	  
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
	  if (!sender.hasPermission("dcmds.onlinestaff")) {
		  sender.sendMessage(ChatColor.RED + "You dont have permission to do that!");
	    return true;
	  }
	  
	  String staff = "";
	  for(Player online : plugin.getServer().getOnlinePlayers()){
		  if(plugin.haspermission(online, "dcmds.staff")){
			  // The separator is added only once the list already holds a name, so Steve and then
			  // Bob give "Steve, Bob" with no leading comma.
			  staff += (staff.isEmpty() ? "" : ", ") + online.getName();
		  }
	  }
	  String message = staff.isEmpty() ? "No staff online." : "Online staff: " + staff;
	  if(sender instanceof Player){
		  sender.sendMessage(ChatColor.GRAY + message);
	  }else{
		  plugin.log.info(message);
	  }
	  return true;
	}
}
