/*
 * Announces and then stops the server. Each line of the "stopmessages" list is broadcast with &
 * colour codes translated. When "stopprefixenabled" is true, the translated "stopprefix" goes in
 * front of each line. If "stopsaveworld" is true the console runs save-all, and then a delayed
 * main-thread task calls shutdown.
 */
package commands;

import java.util.List;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;

public class CmdStop implements CommandExecutor{
	DarknessCommands plugin;

	public CmdStop(DarknessCommands plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!sender.hasPermission("dcmds.stop")){
			sender.sendMessage(ChatColor.RED+"You dont have permission to do that!");
			return true;
		}
		// Config
		Configuration Config = plugin.getConfig();
		// Get messages from config
		List<String> message = Config.getStringList("stopmessages");
		//loop through each message and broadcast it
		for (String msg : message) {
			String formatedmessage= ChatColor.translateAlternateColorCodes('&', msg);
			// The prefix flag and text are read again for every line. An empty list broadcasts
			// nothing, but the server is still stopped.
			if (Config.getBoolean("stopprefixenabled") == true){
				String stopprefix = Config.getString("stopprefix");
				String formatedprefix= ChatColor.translateAlternateColorCodes('&', stopprefix);
				Bukkit.broadcastMessage(formatedprefix+formatedmessage);
			}
			else{
				Bukkit.broadcastMessage(formatedmessage);
			}
		}
		//Save the world if the setting is turned on
		if(Config.getBoolean("stopsaveworld") == true){
			// Dispatched as the console sender, so the save does not depend on the caller's own
			// permissions. It runs before the shutdown is scheduled.
			Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "save-all");
		}
		//Stop the server after 10 ticks
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
			@Override
			public void run() {
				// Runs 10 ticks later, half a second at the normal 20 ticks per second, on the
				// main thread after this command has already returned true.
				Bukkit.getServer().shutdown();
			}
		}, 10L);


		return true;
	}

}
