/*
 * Makes an online player run a command. The first argument names the target, and the remaining
 * arguments are joined into the command line, which the target performs as if typed. The sender
 * then gets the configured defaultmsgsentwhenforcingacommand with <playername> and <command>
 * filled in. With fewer than two arguments it prints usage or a reminder to the sender or the
 * plugin log.
 */
package commands;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;

public class CmdForceCmd implements CommandExecutor {
	@SuppressWarnings("unused")
	DarknessCommands plugin;
	
	
	public CmdForceCmd (DarknessCommands plugin){
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		//IF sender does not have permission to do this...
		if(!sender.hasPermission("dcmds.forcecmd")){
			sender.sendMessage(ChatColor.RED+"You dont have permission to do that!");
			return true;
		}
		
		//If no arguments are pased
		if(args.length==0){
			if(sender instanceof Player){
				sender.sendMessage(ChatColor.RED+"Usage: /forcecommand [playername] [command]");
				return true;
			}else{
				plugin.log.info("Usage: /forcecommand [playername] [command]");
				return true;
			}
		}
		
		//If the command is not specified
		if(args.length==1){
			if(sender instanceof Player){
				sender.sendMessage(ChatColor.RED+"A Command to force the player to do is required.");
				return true;
			}else{
				plugin.log.info("A Command to force the player to do is required.");
				return true;
			}
		}
		
		//After we make sure all args are correct..
		Player target = plugin.getServer().getPlayer(args[0]);
		// An unknown or offline target is answered through sendMessage for both player and console
		// senders.
		if(target == null){
			sender.sendMessage(ChatColor.RED+"Usage: /forcecommand [playername] [command]");
			return true;
		}
		String command="";
		if(args.length>1){
			// Words from index 1 on are joined with a trailing space each, so "/forcecommand Steve
			// spawn now" gives "spawn now ".
			for(int i=1; i<args.length; i++){
				command = command + args[i] + " ";
			}
		}
		// performCommand takes the command text without a leading slash and runs it as the target
		// player.
		target.performCommand(command);
		
		Configuration Config = plugin.getConfig();
		String defaultforcemsgsent = Config.getString("defaultmsgsentwhenforcingacommand");
		String formatedforcemsg = ChatColor.translateAlternateColorCodes('&', defaultforcemsgsent);
		formatedforcemsg = formatedforcemsg.replace("<playername>", target.getName());
		// The command text keeps its trailing space when placed into the message.
		formatedforcemsg = formatedforcemsg.replace("<command>", command);
		sender.sendMessage(formatedforcemsg);
		
		
		return true;
	}

}
