/*
 * Shows the plugin's name and version from its description, with a usage line, unless the first
 * argument is "reload" in any letter case. Reload re-reads config.yml through plugin.reloadConfig,
 * runs plugin.loadConfig and confirms. A player is answered in chat, the console through
 * plugin.log.
 */
package core;

import me.Brabedex.DarkCommands.DarknessCommands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Handles /darknesscommands: shows the plugin's name and version, and with "reload" re-reads
 * config.yml and fills in its defaults again.
 */
public class CmdCoreCmds implements CommandExecutor {
	
	DarknessCommands plugin;

	public CmdCoreCmds(DarknessCommands plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Any other first argument gets the version text, as no argument does. That text needs no
		// permission; only reload is checked, against dcmds.reload.
		if(args.length == 0 || !args[0].equalsIgnoreCase("reload")){
			PluginDescriptionFile pdf = plugin.getDescription();
			if(sender instanceof Player){
				sender.sendMessage(ChatColor.GOLD + pdf.getName() + " V:" + pdf.getVersion());
				sender.sendMessage(ChatColor.GRAY + "Usage: /darknesscommands reload");
			}else{
				plugin.log.info(pdf.getName() + " V:" + pdf.getVersion());
				plugin.log.info("Usage: /darknesscommands reload");
			}
			return true;
		}
		
		if(!sender.hasPermission("dcmds.reload")){
			sender.sendMessage(ChatColor.RED+"You dont have permission to do that!");
			return true;
		}
		// reloadConfig drops the defaults, so loadConfig adds them again.
		plugin.reloadConfig();
		plugin.loadConfig();
		if(sender instanceof Player){
			sender.sendMessage(ChatColor.GRAY+"Config reloaded.");
		}else{
			plugin.log.info("Config reloaded.");
		}
		return true;
	}

}
