/*
 * Without arguments, kills a player sender after broadcasting the "suicidemsg" config text, with &
 * codes translated and <playername> filled in. Console use without arguments only logs a usage
 * line. With an argument, it looks the name up and reports an unknown player to the sender.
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

public class CmdSuicide implements CommandExecutor{
	DarknessCommands plugin;

	public CmdSuicide(DarknessCommands plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!sender.hasPermission("dcmds.suicide")){
			sender.sendMessage(ChatColor.RED+"You dont have permission to do that!");
			return true;
		}
		if(args.length == 0){
			if (sender instanceof Player) {
				Configuration Config = plugin.getConfig();
				Player player = (Player) sender;
				// The message is built and broadcast before setHealth(0), so everyone sees it
				// before the player dies.
				String suicidemsg = Config.getString("suicidemsg");
				String formatedsuicidemsg = ChatColor.translateAlternateColorCodes('&', suicidemsg);
				formatedsuicidemsg = formatedsuicidemsg.replace("<playername>", player.getName());
				Bukkit.getServer().broadcastMessage(formatedsuicidemsg); 
				player.setHealth(0);
				return true;
			}else{
				plugin.log.info("Invalid player. Usage: /kill <username>");
				return true;
			}
		}
		// getPlayer searches only players who are online, so an offline name falls into the null
		// branch.
		Player user = plugin.getServer().getPlayer(args[0]);
		if(user == null){
			if(sender instanceof Player){
				Player player = (Player) sender;
				player.sendMessage(ChatColor.RED+"Invalid player. Usage: /kill <username>");
				return true;	
			} else{
				plugin.log.info("Invalid player. Usage: /kill <username>");
			}
		}
		// Reached when a console sender gives an unknown name, or when a name matches. Returning
		// false makes Bukkit show the command's usage text from plugin.yml.
		return false;
	}

}
