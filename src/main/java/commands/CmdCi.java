/*
 * Clears a player's inventory. With no arguments, a player sender clears its own and sees
 * selfclearinventorymsg. With a name, the online target is cleared, and the sender sees
 * clearinventorymsg with <playername> replaced; when the sender is the console, this goes to the
 * log with colours stripped. The target itself gets no message on that path.
 */
package commands;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;

public class CmdCi implements CommandExecutor {
	@SuppressWarnings("unused")
	DarknessCommands plugin;
	
	public CmdCi(DarknessCommands plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		//IF sender does not have permission to do this...
		if(!sender.hasPermission("dcmds.ci")){
			sender.sendMessage(ChatColor.RED+"You dont have permission to do that!");
			return true;
		}
		
		//If there are no arguments
		if(args.length ==0){
			if(sender instanceof Player){
				Player player = (Player) sender;
				Configuration Config = plugin.getConfig();
				String selfclearmsg = Config.getString("selfclearinventorymsg");
				String formatedselfclearmsg = ChatColor.translateAlternateColorCodes('&', selfclearmsg);
				player.sendMessage(formatedselfclearmsg);
				// The message is sent first, then the inventory is emptied in the same call.
				player.getInventory().clear();
				return true;
			}else{
				plugin.log.info("Usage: /ci <username>");
				return true;
			}
		}
		
		// Only online players resolve; an unknown or offline name prints the usage line.
		Player user = plugin.getServer().getPlayer(args[0]);
		if(user == null){
			if(sender instanceof Player){
				sender.sendMessage(ChatColor.RED+"Usage: /ci <username>");
				return true;
			}else{
				plugin.log.info("Usage: /ci <username>");
				return true;
			}
		}
		Configuration Config = plugin.getConfig();
		String clearinventorymsg = Config.getString("clearinventorymsg");
		String formatedclearmsg = ChatColor.translateAlternateColorCodes('&', clearinventorymsg);
		// For example, a clearinventorymsg of "&7Cleared <playername>" becomes a gray "Cleared
		// Steve".
		formatedclearmsg = formatedclearmsg.replace("<playername>", user.getName());
		if(sender instanceof Player){
			Player player = (Player) sender;
			player.sendMessage(formatedclearmsg);
			user.getInventory().clear();
			return true;
		}else{
			// Stripping removes the translated colour codes so the log shows plain text; the
			// placeholder was already filled above.
			String strippedclearinvmsg = ChatColor.stripColor(formatedclearmsg);
			strippedclearinvmsg = strippedclearinvmsg.replace("<playername>", user.getName());
			plugin.log.info(strippedclearinvmsg);
			user.getInventory().clear();
			return true;
		}
	}

}
