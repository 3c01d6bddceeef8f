/*
 * Adds experience levels to a player and plays a level-up sound at their location. No arguments
 * adds the configured levelup.amount to the sender. One argument adds a typed number to the
 * sender, and two add it to a named online player. Typed numbers are clamped to between zero and
 * levelup.max. Only players can use the command, and text that does not parse as an int gets a
 * chat reply from the catch block.
 */
package commands;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdLevelUp implements CommandExecutor{
	
	DarknessCommands plugin;
	
	public CmdLevelUp(DarknessCommands plugin){
		this.plugin = plugin;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		try{
			
			// The console has no level of its own, so only players may continue.
			if(!(sender instanceof Player)){
				plugin.log.info("You can only use this in-game!");
				return true;
			}
			Player player = (Player) sender;
			
			if (!sender.hasPermission("dcmds.levelup")) {
				  sender.sendMessage(ChatColor.RED + "You dont have permission to do that!");
				    return true;
				  }
			
			
			if(args.length == 0 && sender instanceof Player){
				
				int playerlevel = player.getLevel();
				Location location = player.getLocation();
				String playername = player.getName();
				
				// The sound is played through the world at the player's location, with volume 1.0
				// and pitch 0.0; the name lookup returns the sender again.
				Bukkit.getPlayer(playername).getWorld().playSound(location, Sound.LEVEL_UP, 1.0f, 0.0f);
				player.sendMessage(ChatColor.GRAY + "Level up!");
				// levelup.amount is added without the levelup.max cap; a missing key reads as 0
				// from getInt.
				player.setLevel(playerlevel + plugin.getConfig().getInt("levelup.amount"));
				return true;
				
			}
			
			if(args.length == 1){
				
				// Non-numeric text such as "abc", or a value outside the int range such as
				// 3000000000, throws NumberFormatException and lands in the catch at the end.
				int increaselevel = Integer.parseInt( args[0] );
				
				// Capped at levelup.max; a negative number adds nothing.
				if(increaselevel > plugin.getConfig().getInt("levelup.max")){
					increaselevel = plugin.getConfig().getInt("levelup.max");
				}
				if(increaselevel < 0){
					increaselevel = 0;
				}
				
				int playerlevel = player.getLevel();
				Location location = player.getLocation();
				String playername = player.getName();
				
				Bukkit.getPlayer(playername).getWorld().playSound(location, Sound.LEVEL_UP, 1.0f, 0.0f);
				player.sendMessage(ChatColor.GRAY + "Level up!");
				player.setLevel(playerlevel + increaselevel);
				return true;
				
			}
			
			// Three or more arguments return false so the server shows the usage text.
			if(args.length != 2){
				return false;
			}
			
			// Here args[1] names the target; a null result means no online player matched it.
			Player user = plugin.getServer().getPlayer(args[1]);
			if(user == null){
				  player.sendMessage(ChatColor.RED + "Invalid player. Usage: /levelup <#of levels>  <username>");
			  return true;
		  }else{
			  
			  if(sender instanceof Player){
				  
				  // Capped the same way as the one-argument case; for example with levelup.max 10
				  // an input of 50 adds 10, and an input of -5 adds nothing.
				  int increaselevel = Integer.parseInt( args[0] );
					
					if(increaselevel > plugin.getConfig().getInt("levelup.max")){
						increaselevel = plugin.getConfig().getInt("levelup.max");
					}
					if(increaselevel < 0){
						increaselevel = 0;
					}
				  
				  int userlevel = user.getLevel();
				  Location location = user.getLocation();
				  String username = user.getName();
				
				  Bukkit.getPlayer(username).getWorld().playSound(location, Sound.LEVEL_UP, 1.0f, 0.0f);
				  user.sendMessage(ChatColor.GRAY + "Level up!");
				  player.sendMessage(ChatColor.GRAY + "You have leveled up " + user.getDisplayName() + ".");
				  // The level is set after both messages, and the sender's own level is unchanged.
				  user.setLevel(userlevel + increaselevel);
				  return true;
			  }else{
				  plugin.log.info("You can only use this in-game!");
				  return false;
				  
			  }
			
		  }
			
		  
			
		}catch(NumberFormatException e){
			// The cast holds because the console returns before any parsing, so only a player's
			// input can throw.
			Player player = (Player) sender;
			// The same reply covers non-numeric text, not only numbers too large for an int.
			player.sendMessage(ChatColor.RED + "Due to limitations, please enter a smaller number.");
			return true;
		}
		
		
	}

}
