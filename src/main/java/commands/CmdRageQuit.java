/*
 * Lets an in-game player disconnect themselves with a custom leave message shown to the server.
 * The "ragequitmessage" text is stored in the plugin's ragequitlist under the player's name. The
 * kick that follows raises PlayerKickEvent, where PlayerListener.kick uses it as the leave message
 * and removes the entry. The player sees the "ragequitdisconnectmessage" text as their disconnect
 * reason.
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

public class CmdRageQuit implements CommandExecutor{
	DarknessCommands plugin;

	public CmdRageQuit(DarknessCommands plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)){
			plugin.log.info("You can only use that ingame!");
			return true;
		}
		if(!sender.hasPermission("dcmds.ragequit")){
			sender.sendMessage(ChatColor.RED+"You dont have permission to do that!");
			return true;
		}
		Player player = (Player) sender;
		Configuration Config = plugin.getConfig();
		//Kickmessage
		String ragequitmsg = Config.getString("ragequitmessage");
		// The placeholder is filled before colour translation, so any & codes in the display name
		// are translated as well.
		ragequitmsg = ragequitmsg.replace("<playername>", player.getDisplayName());
		String formatedragemessage = ChatColor.translateAlternateColorCodes('&', ragequitmsg);
		//Add message to list for the PlayerKick event
		plugin.ragequitlist.put(player.getName(), formatedragemessage);
		//Disconnectmessage
		String ragequitdisconnectmsg = Config.getString("ragequitdisconnectmessage");
		// The ragequitlist entry is stored before kickPlayer, because the kick event that reads it
		// is raised during that call.
		String formateddisconnectmsg = ChatColor.translateAlternateColorCodes('&', ragequitdisconnectmsg);
		//Disconnect the player
		Bukkit.getServer().getPlayer(player.getName()).kickPlayer(formateddisconnectmsg);

		return true;
	}

}
