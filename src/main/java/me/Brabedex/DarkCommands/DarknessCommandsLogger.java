/*
 * Writes plugin messages at INFO level to the shared "Minecraft" logger, each prefixed with the
 * plugin's name and version read from its description file.
 */
package me.Brabedex.DarkCommands;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginDescriptionFile;

public class DarknessCommandsLogger {
	private DarknessCommands plugin;
    
    private Logger log;
	
	public DarknessCommandsLogger(DarknessCommands plugin){
		this.plugin = plugin;
		log = Logger.getLogger("Minecraft");
	}
	
	private String getFormattedMessage(String message){
		PluginDescriptionFile pdf = plugin.getDescription();
		return "[" + pdf.getName() + " V:" + pdf.getVersion() + "] " + message;
	}
	public void info(String message){
		log.info(getFormattedMessage(message));
	}
}
