// Stand-in for the game server (stubs/): one world, the players who joined, the console, the loaded plug-in's
// commands and event handlers, and a scheduler. Everything a player or the console receives is printed to out.
package host;

import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class HostServer implements Server, PluginManager, ServicesManager, BukkitScheduler {
	public final PrintStream out;
	public final HostConsole console;
	public final HostWorld world = new HostWorld(this, "world");
	/** Every player who ever joined, by lowercased name; online ones are also in players. */
	public final Map<String, HostPlayer> known = new LinkedHashMap<String, HostPlayer>();
	public final List<HostPlayer> players = new ArrayList<HostPlayer>();
	/** The threads that carry what players type, off the main thread. */
	public final ThreadGroup chatThreads = new ThreadGroup("Async Chat Thread");
	public volatile boolean stopped;
	/** Run once the server has shut down; the console host ends the program there. */
	public Runnable onStop;
	private final File folder;
	private final Logger logger = Logger.getLogger("Minecraft");
	private final List<Plugin> plugins = new ArrayList<Plugin>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private final List<Registered> handlers = new ArrayList<Registered>();
	/** Runs the scheduled tasks in the order they fall due; tasks due at once run in the order they were scheduled. */
	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(task -> {
		Thread thread = new Thread(task, "Server thread");
		thread.setDaemon(true);
		return thread;
	});
	private int taskIds;

	/** A server whose plugins/ folder lies in folder; the plug-in's log goes to the console. */
	public HostServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		this.console = new HostConsole(out);
		logger.setUseParentHandlers(false);
		for (Handler handler : logger.getHandlers()) {
			logger.removeHandler(handler);
		}
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				console.log(record.getMessage(), record.getThrown());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		Bukkit.setServer(this);
	}

	/** Loads the plug-in that plugin.yml on the classpath names, as the server does, and enables it. */
	@SuppressWarnings("unchecked")
	public void load() throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		for (Map.Entry<String, Map<String, Object>> declared : description.getCommands().entrySet()) {
			PluginCommand command = new PluginCommand(declared.getKey(), plugin);
			Map<String, Object> settings = declared.getValue() == null ? Collections.<String, Object>emptyMap() : declared.getValue();
			if (settings.get("usage") != null) {
				command.setUsage(settings.get("usage").toString());
			}
			Object aliases = settings.get("aliases");
			if (aliases != null) {
				command.setAliases(aliases instanceof List ? (List<String>) aliases : Arrays.asList(aliases.toString()));
			}
			commands.put(command.getName().toLowerCase(), command);
			for (String alias : command.getAliases()) {
				commands.put(alias.toLowerCase(), command);
			}
		}
		plugins.add(plugin);
		out.println("Enabling " + description.getName() + " v" + description.getVersion());
		try {
			plugin.onEnable();
		} catch (Throwable ex) {
			logger.log(Level.SEVERE, "Error occurred while enabling " + description.getName(), ex);
		}
	}

	/** A player joins (again); PlayerJoinEvent fires once the player is online. */
	public HostPlayer join(String name, boolean op) {
		HostPlayer player = known.get(name.toLowerCase());
		if (player == null) {
			player = new HostPlayer(this, name, 50000 + known.size());
			known.put(name.toLowerCase(), player);
		}
		if (player.isOnline()) {
			out.println(name + " is already online.");
			return player;
		}
		player.op = op;
		players.add(player);
		out.println(name + " joined the game" + (op ? " as op." : "."));
		callEvent(new PlayerJoinEvent(player));
		return player;
	}

	/**
	 * Several prefix matches give null here, while Bukkit's server picks the match whose name is
	 * closest in length.
	 */
	public Player getPlayer(String name) {
		String lower = name.toLowerCase();
		Player found = null;
		int matches = 0;
		for (HostPlayer player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
			if (player.getName().toLowerCase().startsWith(lower)) {
				found = player;
				matches++;
			}
		}
		return matches == 1 ? found : null;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<HostPlayer>(players);
	}

	public int broadcastMessage(String message) {
		for (HostPlayer player : players) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}

	public HostConsole getConsoleSender() {
		return console;
	}

	/** Runs a command line: the plug-in's commands by name or alias, and the vanilla save-all. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" ");
		String label = words[0].toLowerCase();
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (label.equals("save-all")) {
			sender.sendMessage("Saved the world");
			return true;
		}
		PluginCommand command = commands.get(label);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			return command.execute(sender, label, args);
		} catch (Throwable ex) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
			logger.log(Level.SEVERE, "Unhandled exception executing command '" + commandLine + "' in plugin "
					+ command.getPlugin().getDescription().getName(), ex);
			return false;
		}
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Disables the plug-in, disconnects the players and ends the host. */
	public synchronized void shutdown() {
		if (stopped) {
			return;
		}
		stopped = true;
		for (Plugin plugin : plugins) {
			plugin.onDisable();
		}
		handlers.clear();
		for (HostPlayer player : new ArrayList<HostPlayer>(players)) {
			player.kickPlayer("Server closed");
		}
		timer.shutdown();
		out.println("Server stopped.");
		if (onStop != null) {
			onStop.run();
		}
	}

	public HostServer getPluginManager() {
		return this;
	}

	public HostServer getServicesManager() {
		return this;
	}

	public HostServer getScheduler() {
		return this;
	}

	public Plugin getPlugin(String name) {
		for (Plugin plugin : plugins) {
			if (plugin.getDescription().getName().equalsIgnoreCase(name)) {
				return plugin;
			}
		}
		return null;
	}

	/**
	 * The plugin argument is ignored here, while Bukkit refuses listeners from a plug-in that is
	 * not enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null && method.getParameterTypes().length == 1) {
				int at = 0;
				while (at < handlers.size() && handlers.get(at).priority.compareTo(handler.priority()) <= 0) {
					at++;
				}
				handlers.add(at, new Registered(listener, method, handler.priority()));
			}
		}
	}

	public void callEvent(Event event) {
		for (Registered handler : new ArrayList<Registered>(handlers)) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (InvocationTargetException ex) {
					logger.log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + handler.method, ex.getCause());
				} catch (IllegalAccessException ex) {
					throw new IllegalStateException(ex);
				}
			}
		}
	}

	/** Nothing registers services here. */
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		return null;
	}

	/**
	 * A tick counts as 50 ms of real time. The task runs on the timer thread under the server
	 * lock, not on the main thread as in Bukkit. The plugin argument is ignored.
	 */
	public int scheduleSyncDelayedTask(Plugin plugin, final Runnable task, long delay) {
		timer.schedule(() -> {
			synchronized (HostServer.this) {
				if (!stopped) {
					task.run();
				}
			}
		}, delay * 50, TimeUnit.MILLISECONDS);
		return ++taskIds;
	}

	/** Waits until the tasks that are due by now have run, as a server runs them within the tick. */
	public void runDueTasks() {
		try {
			timer.schedule(() -> { }, 0, TimeUnit.MILLISECONDS).get();
		} catch (RejectedExecutionException | ExecutionException ex) {
			// The server has shut down (the empty task itself cannot fail).
		} catch (InterruptedException ex) {
			Thread.currentThread().interrupt();
		}
	}

	/** An @EventHandler method of a registered listener. */
	private static class Registered {
		final Listener listener;
		final Method method;
		final EventPriority priority;

		Registered(Listener listener, Method method, EventPriority priority) {
			this.listener = listener;
			this.method = method;
			this.priority = priority;
		}
	}
}
