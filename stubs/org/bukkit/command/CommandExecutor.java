// Stand-in for the server API (stubs/): what a plug-in sets to run one of its commands.
package org.bukkit.command;

public interface CommandExecutor {
	/** Returns false to have the command's usage sent to the sender. */
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
