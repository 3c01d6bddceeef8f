// Stand-in for the game server's console (stubs/): loads the plug-in as the server does, then reads lines:
//   join <name> [op]        a player joins
//   <name>: /<command> ...  that player runs a command;  <name>: <text>  that player chats
//   move <name>             that player walks one block
//   look <name>             prints that player's state
//   anything else           a console command, such as "heal Steve" or "save-all"
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;

public class ConsoleHost {
	public final HostServer server;

	/** Starts a server in folder (its plugins/ folder lies there) and loads the plug-in. */
	public ConsoleHost(File folder, PrintStream out) throws Exception {
		server = new HostServer(folder, out);
		server.load();
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(System.out, true, "UTF-8");
		ConsoleHost host = new ConsoleHost(new File("."), out);
		host.server.onStop = () -> System.exit(0);
		out.println("Type: join <name> [op], <name>: /<command>, <name>: <text>, move <name>, look <name>, or a console command.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null) {
			host.handle(line);
		}
		host.server.shutdown();
	}

	/** Carries out one console line, then the tasks that fall due by then. */
	public void handle(String line) {
		synchronized (server) {
			if (server.stopped) {
				return;
			}
			String[] words = line.trim().split(" +");
			int colon = line.indexOf(": ");
			if (words[0].equals("join") && words.length > 1) {
				server.join(words[1], words.length > 2 && words[2].equals("op"));
			} else if (words[0].equals("move") && words.length == 2) {
				HostPlayer player = player(words[1], true);
				if (player != null) {
					player.move();
				}
			} else if (words[0].equals("look") && words.length == 2) {
				HostPlayer player = player(words[1], false);
				if (player != null) {
					server.out.println(player);
				}
			} else if (colon > 0 && !line.substring(0, colon).contains(" ")) {
				HostPlayer player = player(line.substring(0, colon), true);
				String text = line.substring(colon + 2);
				if (player != null && text.startsWith("/")) {
					player.performCommand(text.substring(1));
				} else if (player != null) {
					player.chat(text);
				}
			} else if (words[0].length() > 0) {
				server.dispatchCommand(server.console, line.trim());
			}
		}
		server.runDueTasks();
	}

	/** A player who joined, online if that is asked; else says why not and gives null. */
	private HostPlayer player(String name, boolean online) {
		HostPlayer player = server.known.get(name.toLowerCase());
		if (player == null || online && !player.isOnline()) {
			server.out.println(name + " is not online.");
			return null;
		}
		return player;
	}
}
