/*
 * Sets a player's game mode to survival, creative or adventure from a code of 0, 1 or 2 or the
 * lower-case mode name. The console can only target another player, named as the second argument.
 * A player can change their own mode with one argument or another player's mode with two. Replies
 * go to the server log for the console and to chat for players.
 */
package commands;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /gm for the console and for players; every recognised path returns true, and only a
 * command with other than one or two arguments returns false.
 */
public class CmdGameMode implements CommandExecutor {
	
	/**
	 * Owning plugin, used for its logger and to look up online players by name.
	 */
	DarknessCommands plugin;

	public CmdGameMode(DarknessCommands plugin) {
		this.plugin = plugin;
	}
	  
	/**
	 * Modes are matched with equals, so matching is exact and case-sensitive: "Creative" or "c"
	 * falls through to the invalid-mode reply.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
	  
	  // Console branch: one argument is refused because the console has no game mode of its own,
	  // two arguments target a named player, and any other count gets the usage.
	  if(!(sender instanceof Player)){
		  
		  if(args.length == 1){
			  plugin.log.info("You can only change the gamemode of other player's via the console.");
			  return true;
		  }
		  
		  if(args.length == 2){
			  // The console needs only dcmds.gmothers to change another player's mode; the
			  // dcmds.gamemode check further down applies only to players.
			  if (!sender.hasPermission("dcmds.gmothers")) {
					sender.sendMessage("You cannot change the gamemode of other players!");
					return true;
				}
			  // The target is looked up from args[1]; a null result, for a name with no online
			  // player, ends the command with the invalid-player log line.
			  Player user = plugin.getServer().getPlayer(args[1]);
			  if(user == null){
				  plugin.log.info(ChatColor.RED + "Invalid player. Usage: /gm <1: Survival, 2: Creative, 3: Adventure>  <username>");
			  return true;
		  }else{
			  
			  if(args[0].equals("0") || (args[0].equals("survival"))){
				  user.setGameMode(GameMode.SURVIVAL);
				  plugin.log.info("Set " + user.getDisplayName() + " to: Survival");
				  return true;
			  }
			  
			  if(args[0].equals("1") || (args[0].equals("creative"))){
				  user.setGameMode(GameMode.CREATIVE);
				  plugin.log.info("Set " + user.getDisplayName() + " to: Creative");
				  return true;
			  }
			  
			  if(args[0].equals("2") || (args[0].equals("adventure"))){
				  user.setGameMode(GameMode.ADVENTURE);
				  plugin.log.info("Set " + user.getDisplayName() + " to: Adventure");
				  return true;
			  }else{
				  plugin.log.info(ChatColor.RED + "Invalid gamemode. Gamemodes: 0: Survival, 1: Creative, 2: Adventure.");
				  return true;
	
			  }
				  		  
		  }
		}
		  // Reached by the console with zero or more than two arguments; returning false makes the
		  // server show the command's usage text.
		  return false;
	  }
	
	  // Only players reach this cast, since every console path above returns.
	  Player player = (Player) sender;
	  // Players need dcmds.gamemode for any use, and also dcmds.gmothers to target someone else.
	  if (!sender.hasPermission("dcmds.gamemode")) {
	    sender.sendMessage(ChatColor.RED + "You dont have permission to do that!");
	    return true;
	  }
	  
	  // One argument changes the sender's own mode; for example "/gm 1" or "/gm creative" sets
	  // creative.
	  if(args.length == 1 && args.length == 1){
		  
		if(args[0].equals("0") || (args[0].equals("survival"))){
			player.setGameMode(GameMode.SURVIVAL);
			player.sendMessage(ChatColor.GRAY + "Set own gamemode to: Survival");
			return true;
		}
					  
		if(args[0].equals("1") || (args[0].equals("creative"))){
		  player.setGameMode(GameMode.CREATIVE);
		  player.sendMessage(ChatColor.GRAY + "Set own gamemode to: Creative");
		  return true;
		  }
					  
		if(args[0].equals("2") || (args[0].equals("adventure"))){
			player.setGameMode(GameMode.ADVENTURE);
			player.sendMessage(ChatColor.GRAY + "Set own gamemode to: Adventure");
			return true;
		  }else{
			  player.sendMessage(ChatColor.RED + "Invalid gamemode. Gamemodes: 0: Survival, 1: Creative, 2: Adventure.");
			  return true;
				
		  }

	  }
	  
	  if(args.length == 2){
		  if (!sender.hasPermission("dcmds.gmothers")) {
				sender.sendMessage("You cannot change the gamemode of other players!");
				return true;
			}
		  // A player may name themself here; the mode changes the same way and the confirmation
		  // still goes to the sender.
		  Player user = plugin.getServer().getPlayer(args[1]);
		  if(user == null){
			  player.sendMessage(ChatColor.RED + "Invalid player. Usage: /gm <1: Survival, 2: Creative, 3: Adventure>  <username>");
		  return true;
	  }else{
		  if(sender instanceof Player){
		  
		  if(args[0].equals("0") || (args[0].equals("survival"))){
			  user.setGameMode(GameMode.SURVIVAL);
			  sender.sendMessage(ChatColor.GRAY + "Set " + user.getDisplayName() + " to: Survival");
			  return true;
		  }
		  
		  if(args[0].equals("1") || (args[0].equals("creative"))){
			  user.setGameMode(GameMode.CREATIVE);
			  sender.sendMessage(ChatColor.GRAY + "Set " + user.getDisplayName() + " to: Creative");
			  return true;
		  }
		  
		  if(args[0].equals("2") || (args[0].equals("adventure"))){
			  user.setGameMode(GameMode.ADVENTURE);
			  sender.sendMessage(ChatColor.GRAY + "Set " + user.getDisplayName() + " to: Adventure");
			  return true;
		  }else{
			  player.sendMessage(ChatColor.RED + "Invalid gamemode. Gamemodes: 0: Survival, 1: Creative, 2: Adventure.");
			  return true;
	
		  }
			  
		  
		  }else{
			  plugin.log.info("You can only use this in-game!");
			  return true;
		  }
		  
		  }
		  
	  }
	  
	  // Players with zero or more than two arguments get false and so see the usage text.
	  return false;
	  
	}
	
}
