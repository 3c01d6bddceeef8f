// Stand-in for the server API (stubs/): a command with its name, usage and aliases.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Usage starts as "/<command>" here, whereas Bukkit's Command starts it as "/" plus the name.
 */
public abstract class Command {
	private final String name;
	private String usageMessage = "/<command>";
	private List<String> aliases = new ArrayList<String>();

	protected Command(String name) {
		this.name = name;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

	public String getName() {
		return name;
	}

	public String getUsage() {
		return usageMessage;
	}

	public Command setUsage(String usage) {
		this.usageMessage = usage;
		return this;
	}

	public List<String> getAliases() {
		return aliases;
	}

	public Command setAliases(List<String> aliases) {
		this.aliases = aliases;
		return this;
	}
}
