// Stand-in for the server API (stubs/): a command declared in plugin.yml, run by its executor.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
	private final Plugin owningPlugin;
	private CommandExecutor executor;

	public PluginCommand(String name, Plugin owner) {
		super(name);
		this.owningPlugin = owner;
	}

	/** Runs the executor; when it returns false the sender gets the usage, with its label. */
	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// Here no executor means failure; Bukkit uses the owning plug-in.
		boolean success = executor != null && executor.onCommand(sender, this, commandLabel, args);
		if (!success && getUsage().length() > 0) {
			for (String line : getUsage().replace("<command>", commandLabel).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return success;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}

	public Plugin getPlugin() {
		return owningPlugin;
	}
}
