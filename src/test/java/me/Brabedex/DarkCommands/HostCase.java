package me.Brabedex.DarkCommands;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import host.ConsoleHost;
import host.HostPlayer;

import org.bukkit.ChatColor;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** Starts the console host, which loads and enables the plugin, on a fresh data folder. */
public abstract class HostCase {
	/**
	 * Each test gets a fresh root, so config.yml always starts from the defaults.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected ConsoleHost host;

	@Before
	public void startHost() throws Exception {
		// Host output goes to a throwaway stream; tests read the message lists instead.
		host = new ConsoleHost(folder.getRoot(), new PrintStream(new ByteArrayOutputStream()));
	}

	/** Console lines, as typed into the host. */
	protected void run(String... lines) {
		for (String line : lines) {
			host.handle(line);
		}
	}

	protected HostPlayer player(String name) {
		// Players are kept under lower-cased names, so lookups ignore case; a name that never
		// joined gives null.
		return host.server.known.get(name.toLowerCase());
	}

	/** What the player or "console" received since last asked, colours stripped, a line each. */
	protected String heard(String who) {
		List<String> messages = who.equals("console") ? host.server.console.messages : player(who).messages;
		StringBuilder text = new StringBuilder();
		for (String message : messages) {
			text.append(ChatColor.stripColor(message)).append('\n');
		}
		// Clearing makes each call return only what arrived since the previous one.
		messages.clear();
		return text.toString();
	}

	protected File configFile() {
		// The plugin's data folder lies under the plugins folder of the host root.
		return new File(folder.getRoot(), "plugins/DarknessCommands/config.yml");
	}

	protected String config() throws IOException {
		return new String(Files.readAllBytes(configFile().toPath()), "UTF-8");
	}
}
