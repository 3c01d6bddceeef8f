/*
 * Bans a player by name by appending the lowercased name to the "bans" list in the plugin config,
 * which is then saved and reloaded. An online target is found and kicked first, and its display
 * name is stored; an offline name is stored as typed. Console and player senders take mirrored
 * paths that differ only in where the messages go. A name already in the list is reported and the
 * list is left unchanged.
 */
package commands;

import java.util.List;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CmdBan implements CommandExecutor {
	
	DarknessCommands plugin;

	public CmdBan(DarknessCommands plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// The list is read from the config on every call, before the permission check.
		@SuppressWarnings("unchecked")
		List<String> Bans = (List<String>) plugin.getConfig().getList("bans");
		
		if(!sender.hasPermission("dcmds.ban")){
			sender.sendMessage(ChatColor.RED+"You don't have permission!");
			return true;
		}
		
		// Console branch: every reply goes to the plugin log instead of the sender.
		if(!(sender instanceof Player)){
			if(args.length == 0){
				plugin.log.info("Usage: /ban <playername>");
				return true;
			}
			// getPlayer matches only online players, so an offline name gives null and takes the
			// offline-name path.
			Player user = plugin.getServer().getPlayer(args[0]);
			if(user==null){
				// Names are stored lowercased, as the join check and /pardon compare them.
				if(Bans.contains(args[0].toLowerCase())){
					plugin.log.info("This user is already banned!");
					return true;
				}
				plugin.log.info("This user wasnt online, added this username to bans list.");
				Bans.add(args[0].toLowerCase());
				// The list is written back, saved to disk and reloaded, so the file and the loaded
				// config agree for the next check.
				plugin.getConfig().set("bans", Bans);
				plugin.saveConfig();
				plugin.loadConfig();
				return true;
			}
			if(Bans.contains(user.getDisplayName().toLowerCase())){
				plugin.log.info("This user is already banned!");
				return true;
			}
			plugin.log.info("Banned player: "+user.getDisplayName());
			user.kickPlayer("You have been banned.");
			// Both sender paths store the display name lowercased.
			Bans.add(user.getDisplayName().toLowerCase());
			plugin.getConfig().set("bans", Bans);
			plugin.saveConfig();
			plugin.loadConfig();
			return true;
			
		}
		
		
		if(args.length == 0){
			sender.sendMessage(ChatColor.GRAY+"Usage: /ban <playername>");
			return true;
		}
		// The player path repeats the console steps, with replies sent to the sender in colour.
		Player user = plugin.getServer().getPlayer(args[0]);
		if(user == null){
			if(Bans.contains(args[0].toLowerCase())){
				sender.sendMessage(ChatColor.RED+"This user is already banned!");
				return true;
			}
			sender.sendMessage(ChatColor.GRAY+"This user wasnt online, added this username to bans list.");
			Bans.add(args[0].toLowerCase());
			plugin.getConfig().set("bans", Bans);
			plugin.saveConfig();
			plugin.loadConfig();
			return true;
		}
		// On a successful ban this path kicks and stores the name without sending the sender a
		// confirmation.
		if(Bans.contains(user.getDisplayName().toLowerCase())){
			sender.sendMessage(ChatColor.RED+"This user is already banned!");
		}else{
			user.kickPlayer("You have been banned.");
			Bans.add(user.getDisplayName().toLowerCase());
			plugin.getConfig().set("bans", Bans);
			plugin.saveConfig();
			plugin.loadConfig();
		}
		return true;
	}

}
