/*
 * Handles the broadcast command. After a permission check it joins the arguments into one line and
 * translates '&' colour codes in both the configured bcastprefix and the message. It then sends
 * the prefix, a space and the message to every online player. With no arguments it only prints
 * usage, to the player or to the plugin log.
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

public class CmdBCast implements CommandExecutor {
	@SuppressWarnings("unused")
	DarknessCommands plugin;
	
	public CmdBCast(DarknessCommands plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		//IF sender does not have permission to do this...
		if(!sender.hasPermission("dcmds.bcast")){
			sender.sendMessage(ChatColor.RED+"You dont have permission to do that!");
			return true;
		}
		
		
		//If there are no arguments
		if(args.length ==0){
			if(sender instanceof Player){
				Player player = (Player) sender;
				player.sendMessage(ChatColor.RED+"Invalid syntax. Usage: /bcast <message>");
				return true;
			}else{
				// The console path does not return here; it falls through to the final return
				// true.
				plugin.log.info("Invalid syntax. Usage: /bcast <message>");
			}
		}else{
			Configuration Config = plugin.getConfig();
			String message = "";
			// bcastprefix is read from the plugin config on every call, so a change to the loaded
			// config takes effect on the next broadcast.
			String bcastprefix = Config.getString("bcastprefix");
			String formatedbcastprefix = ChatColor.translateAlternateColorCodes('&', bcastprefix);
			
			
			// A single word is broadcast after the prefix and one space, colour codes translated.
			if(args.length == 1){
				message = ChatColor.translateAlternateColorCodes('&', args[0]);
				Bukkit.broadcastMessage(formatedbcastprefix + " " + message);
				return true;
			}else if(args.length > 1){
				// Each word gets a trailing space, so "/bcast hi all" broadcasts the prefix, a
				// space and "hi all " with one space left at the end.
				for(int i=0; i<args.length; i++){
					message = message + args[i]+" ";
				}
			}
			// Colour codes are translated after joining, so a code typed in one word also colours
			// the words after it.
			message = ChatColor.translateAlternateColorCodes('&', message);
			Bukkit.getServer().broadcastMessage(formatedbcastprefix+" " + message);
		}
		return true;
	}

}
