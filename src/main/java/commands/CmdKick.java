/*
 * Kicks the online player named by the first argument. The reason is the remaining arguments, or
 * the configured defaultkickmsg when there are none. '&' colour codes and the <playername>
 * placeholder are expanded before the kick. The kick is logged with the sender's name, and a
 * player who kicked gets the configured msgsenttoplayerwhokicked text with <playername> and
 * <kickername> filled in.
 */
package commands;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;

public class CmdKick implements CommandExecutor {
	
	DarknessCommands plugin;

	public CmdKick(DarknessCommands plugin) {
		this.plugin = plugin;
	}
	  
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if (!sender.hasPermission("dcmds.kick")) {
			sender.sendMessage(ChatColor.RED + "You dont have permission to do that!");
			return true;
			}
	
		// With no arguments, players get the usage in chat and the console gets a notice on
		// standard output rather than through the plugin log.
		if(args.length == 0){
			if(sender instanceof Player){
				sender.sendMessage(ChatColor.RED + "Usage: /kick [playername] (reason)");
			  return true;
			  }
			
			if(!(sender instanceof Player)){
				System.out.println("[DarknessCommands] Sorry! We are working on console commands as fast as we can!");
				return true;
			  }
			plugin.log.info("Usage: /kick [playername] (reason)");
	}
		
		Configuration Config = plugin.getConfig();

		
		// A null result means no online player matched args[0]; both kinds of sender are told and
		// the command ends.
		Player kick = plugin.getServer().getPlayer(args[0]);
		if(kick == null){
			if(sender instanceof Player){
				sender.sendMessage(ChatColor.RED + "User not found!");
			  return true;
			  }else{
				  plugin.log.info("User Not found!");
				  return true;
			  }
		  
		  }
		String message = "";
		
		  if(args.length > 1){
			  
			  // Joins args[1] onward with a space after each word; for example "/kick Bob spam
			  // here" gives "spam here " with a trailing space.
			  for(int i = 1; i < args.length; i++){
				  message += args[i] + " ";
			  }
		  }else{
			  
			  // The default text is formatted here and then passes through the same formatting
			  // again below, together with any typed reason.
			  String defaultkickmsg = Config.getString("defaultkickmsg");
			  String formatedkickmsg = ChatColor.translateAlternateColorCodes('&', defaultkickmsg);
			  formatedkickmsg = formatedkickmsg.replace("<playername>", kick.getName());
			  
			  message = formatedkickmsg;
			  
		  }
		  
			  
		  // Typed reasons are formatted too, so a reason containing "&c" or "<playername>" is
		  // coloured and filled in.
		  String formatedmsg = ChatColor.translateAlternateColorCodes('&', message);
		  formatedmsg = formatedmsg.replace("<playername>", kick.getName());
		  
		  kick.kickPlayer(formatedmsg);
		  // Logged for every kick, whichever kind of sender issued it.
		  plugin.log.info(kick.getName() + " has been kicked by " + sender.getName());

		  if(sender instanceof Player){
			  
			  String defaultmsgsenttokicker = Config.getString("msgsenttoplayerwhokicked");
			  String formatedmsgsenttokicker = ChatColor.translateAlternateColorCodes('&', defaultmsgsenttokicker);
			  formatedmsgsenttokicker = formatedmsgsenttokicker.replace("<playername>", kick.getName());
			  formatedmsgsenttokicker = formatedmsgsenttokicker.replace("<kickername>", sender.getName());
			  
			  sender.sendMessage(formatedmsgsenttokicker);
			  return true;
			  }
		  // A console sender gets only the log line written above.
		  return true;
	  }
}
