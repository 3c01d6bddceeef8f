/*
 * Lets a player leave the server by kicking themself with configured text. The quitmessage text is
 * stored in plugin.quitlist under the player's name before the kick, with '&' colour codes
 * translated and <playername> replaced by the display name. The disconnect screen shows
 * quitdisconnectmessage.
 */
package commands;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;

public class CmdQuit implements CommandExecutor {
	
	DarknessCommands plugin;

	public CmdQuit(DarknessCommands plugin) {
		this.plugin = plugin;
	}
	  
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
	  // The console cannot be kicked, so it is refused before the permission check.
	  if(!(sender instanceof Player)){
		  plugin.log.info("You can only use that ingame!");
		  
		  return true;
	  }
	  if (!sender.hasPermission("dcmds.quit")) {
		  sender.sendMessage(ChatColor.RED + "You dont have permission to do that!");
	    return true;
	  }
	  
	  Player player = (Player) sender;
	  Configuration Config = plugin.getConfig();
	  
	  String quitmsg = Config.getString("quitmessage");
	  String formatedmessage = ChatColor.translateAlternateColorCodes('&', quitmsg);
	  formatedmessage = formatedmessage.replace("<playername>", player.getDisplayName());
	  // Stored before the kick and keyed by the plain name; a second entry for the same name
	  // overwrites the first.
	  plugin.quitlist.put(player.getName(), formatedmessage);
	  
	  String quitdisconnectmsg = Config.getString("quitdisconnectmessage");
	  String formateddisconnectmsg = ChatColor.translateAlternateColorCodes('&', quitdisconnectmsg);
	  // Finds the sender again by name, which gives the same player; the disconnect text gets
	  // colour codes but no placeholder replacement.
	  Bukkit.getServer().getPlayer(player.getName()).kickPlayer(formateddisconnectmsg);
	  
	  return true;
	  }

	}
