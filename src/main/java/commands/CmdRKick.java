/*
 * Handles a kick command that also wipes the target's whole inventory before disconnecting them.
 * After a permission check and a usage check, it finds the named online player. It builds a
 * disconnect reason from the extra arguments or from the "defaultrkickmsg" config entry. It then
 * clears, kicks and logs, and sends a player sender a confirmation built from
 * "msgsenttoplayerwhorobkicked".
 */
package commands;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;

public class CmdRKick implements CommandExecutor{
	DarknessCommands plugin;

	public CmdRKick(DarknessCommands plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!sender.hasPermission("dcmds.kick")){
			sender.sendMessage(ChatColor.RED+"You dont have permission to do that!");
			return true;
		}
		// Invalid usage
		if(args.length == 0){
			// Players get the usage hint in chat, while the console and other senders only see it
			// in the plugin log.
			if (sender instanceof Player) {
				sender.sendMessage(ChatColor.RED+"Usage: /kick [playername] (reason)");
				return true;
			}
			else{
				plugin.log.info("Usage: /kick [playername] (reason)");
				return true;
			}
		}
		// Get messages from config
		Configuration Config = plugin.getConfig();
		// Grab player to be kicked
		Player kick = plugin.getServer().getPlayer(args[0]);
		// No player
		if(kick == null){
			sender.sendMessage(ChatColor.RED+"Player not found.");
			return true;
		}
		// Get kick message ready
		String message = "";
		if(args.length > 1){
			// Each argument after the name is followed by a space, so "/kick Bob go away" gives
			// the reason "go away " with a trailing space.
			for(int i = 1; i<args.length; i++){
				message += args[i]+" ";
			}
		}
		else{
			// The config default is used only when no reason was typed; colour codes and the
			// placeholder are expanded here already.
			String defaultkickmsg = Config.getString("defaultrkickmsg");
			String formatedkickmsg = ChatColor.translateAlternateColorCodes('&', defaultkickmsg);
			formatedkickmsg = formatedkickmsg.replace("<playername>", kick.getName());
			message = formatedkickmsg;
		}
		// Runs on both branches, so & colour codes and a <playername> typed by the kicker are
		// expanded too.
		String formatedmsg = ChatColor.translateAlternateColorCodes('&', message);
		formatedmsg = formatedmsg.replace("<playername>", kick.getName());
		// Clearing Inventory
		kick.getInventory().clear();
		// Kick the player
		kick.kickPlayer(formatedmsg);
		// Log kick
		plugin.log.info(kick.getName() + " has been rob-kicked by " + sender.getName());
		//Send message to robkicker
		if (sender instanceof Player) {
			// Only player senders get this confirmation; a console kicker gets just the log line.
			// The template can use <playername> for the target and <kickername> for the sender.
			String defaultmsgsenttokicker = Config.getString("msgsenttoplayerwhorobkicked");
			String formatedmsgsenttokicker = ChatColor.translateAlternateColorCodes('&', defaultmsgsenttokicker);
			formatedmsgsenttokicker = formatedmsgsenttokicker.replace("<playername>", kick.getName());
			formatedmsgsenttokicker = formatedmsgsenttokicker.replace("<kickername>", sender.getName());
			sender.sendMessage(formatedmsgsenttokicker);
			return true;
		}
		return true;
	}

}
