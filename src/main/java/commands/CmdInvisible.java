/*
 * Gives a player an invisibility potion effect: the sender when there are no arguments, or a named
 * online player. The dcmds.invisible permission is checked first. Replies go to chat for players
 * and to the server log for the console.
 */
package commands;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CmdInvisible implements CommandExecutor {
	
	DarknessCommands plugin;

	public CmdInvisible(DarknessCommands plugin) {
		this.plugin = plugin;
	}
	  
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
	  if (!sender.hasPermission("dcmds.invisible")) {
		  sender.sendMessage(ChatColor.RED + "You dont have permission to do that!");
	    return true;
	  }
	  
	  if(args.length == 0){
		  if(sender instanceof Player){
			  Player player = (Player) sender;
			  player.sendMessage(ChatColor.GRAY + "You are now invisible...");
			  // Duration is in server ticks: 8000 ticks at 20 per second is 400 seconds. The
			  // amplifier is 4.
			  player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 8000, 4));
			  return true;
			  }else{
				  plugin.log.info("Invalid player. Usage: /invisble <username>");
				  return true;
			  }
	  }
	  
	  // Only args[0] is used as the target name; a null result means no online player matched.
	  Player user = plugin.getServer().getPlayer(args[0]);
	  if(user == null){
		  
		  if(sender instanceof Player){
			  Player player = (Player) sender;
			  player.sendMessage(ChatColor.RED + "Invalid player. Usage: /invisible <username>");
			  return true;
			  }else{
				  plugin.log.info("Invalid player. Usage: /invisible <username>");
	  }
	  
	  }else{
		  
		  // The effect is applied before any message, so the target is invisible even if a message
		  // fails to send.
		  user.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 8000, 4));
		  
		  // The target is told only when a player issued the command; a console sender leaves the
		  // target without a notice.
		  if(sender instanceof Player){
			  user.sendMessage(ChatColor.GRAY + "You are now invisible...");
			  Player player = (Player) sender;
			  player.sendMessage(ChatColor.GRAY + "You have made " + ChatColor.AQUA + user.getName() + ChatColor.GRAY + " invisible");
			  return true;
			  }else{
				  plugin.log.info("You have made " + user.getName() + " invisible");
				  return true;
	  }
			  
	  }
	  // Reached only when the console names a player who cannot be found, so the server also
	  // prints the command's usage.
	  return false;
	}
}
