// Stand-in for the server console (stubs/): holds every permission; prints what it receives and the log.
package host;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;

public class HostConsole implements ConsoleCommandSender {
	/** Replies, broadcasts and log lines, in order. */
	public final List<String> messages = new ArrayList<String>();
	private final PrintStream out;

	HostConsole(PrintStream out) {
		this.out = out;
	}

	public void sendMessage(String message) {
		messages.add(message);
		out.println("[console] " + message);
	}

	void log(String message, Throwable thrown) {
		messages.add(message);
		out.println("[log] " + message);
		if (thrown != null) {
			thrown.printStackTrace(out);
		}
	}

	public String getName() {
		return "CONSOLE";
	}

	public boolean hasPermission(String name) {
		return true;
	}
}
