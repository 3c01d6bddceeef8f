/*
 * Resets a player's experience level to 0, and tells both sides. With no arguments it targets the
 * sender; otherwise it targets the online player named in the first argument. Messages are fixed
 * text, sent to the plugin log instead when the sender is the console.
 */
package commands;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdClearExp implements CommandExecutor {
	@SuppressWarnings("unused")
	DarknessCommands plugin;
	
	public CmdClearExp(DarknessCommands plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {

		//IF sender does not have permission to do this...
		if(!sender.hasPermission("dcmds.clearexp")){
			sender.sendMessage(ChatColor.RED+"You dont have permission to do that!");
			return true;
		}
		
		//If there are no arguments
		if(args.length == 0){
			//If sender is a player
			if(sender instanceof Player){
				Player player = (Player)sender;
				player.sendMessage(ChatColor.GRAY+"You have cleared your own Exp.");
				// Only the level number is set here; no other experience value is changed.
				player.setLevel(0);
				return true;
			}else{
				plugin.log.info("Invalid player. Usage: /heal <username>");
				return true;
			}
			

		}
		
		// Only online players resolve through getPlayer.
		Player user = plugin.getServer().getPlayer(args[0]);
		if(user==null){
			if(sender instanceof Player){
				Player player = (Player)sender;
				player.sendMessage(ChatColor.RED+"Invalid player. Usage: /clearexp <username>");
				return true;
			}else{
				// This console path does not return and falls through to return false at the end.
				plugin.log.info("Invalid player. Usage: /clearexp <username>");
			}
		}else{
			user.setLevel(0);
			if(sender instanceof Player){
				// The target is told only when a player issued the command; a console-issued clear
				// sends the target nothing.
				user.sendMessage(ChatColor.GRAY+"Your Exp has been cleared.");
				Player player = (Player) sender;
				player.sendMessage(ChatColor.GRAY+"You have cleared "+ ChatColor.AQUA+user.getName()+"'s Exp.");
				return true;
			}else{
				plugin.log.info("You have cleared "+user.getName()+"'s Exp.");
				return true;
			}
		}
		// Reached only from the console unknown-player path, so Bukkit also prints the command's
		// usage.
		return false;
	}

}
