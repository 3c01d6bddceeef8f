/*
 * Reports the IP address that the online player named by the first argument is connected from,
 * without the port. A missing argument or a name that finds no player gets a usage line instead. A
 * player sender is answered in chat, any other sender through plugin.log, and every path returns
 * true.
 */
package commands;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /ip: shows the address the named online player is connected from.
 */
public class CmdIp implements CommandExecutor {
	
	DarknessCommands plugin;

	public CmdIp(DarknessCommands plugin) {
		this.plugin = plugin;
	}
	  
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
	  if (!sender.hasPermission("dcmds.ip")) {
		  sender.sendMessage(ChatColor.RED + "You dont have permission to do that!");
	    return true;
	  }
	  
	  if(args.length == 0){
		  if(sender instanceof Player){
			  sender.sendMessage(ChatColor.RED + "Usage: /ip <username>");
		  }else{
			  plugin.log.info("Usage: /ip <username>");
		  }
		  return true;
	  }
	  
	  Player user = plugin.getServer().getPlayer(args[0]);
	  if(user == null){
		  if(sender instanceof Player){
			  sender.sendMessage(ChatColor.RED + "Invalid player. Usage: /ip <username>");
		  }else{
			  plugin.log.info("Invalid player. Usage: /ip <username>");
		  }
		  return true;
	  }
	  
	  // getAddress gives the socket address; getHostAddress on its InetAddress gives only the
	  // textual IP, so a loopback connection shows as 127.0.0.1.
	  String ip = user.getAddress().getAddress().getHostAddress();
	  if(sender instanceof Player){
		  sender.sendMessage(ChatColor.AQUA + user.getName() + ChatColor.GRAY + "'s IP: " + ChatColor.AQUA + ip);
	  }else{
		  plugin.log.info(user.getName() + "'s IP: " + ip);
	  }
	  return true;
	}
}
