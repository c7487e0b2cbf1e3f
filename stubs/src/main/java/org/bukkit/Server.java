// Stand-in for the Bukkit server (not Bukkit's code), doing the host's part: it loads the plug-in jars in plugins/,
// holds the worlds world, world_nether and world_the_end and the players named at its console, and runs console
// lines from standard input on its main thread, where scheduled tasks run too. Output goes to stdout without colours.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private static final Logger LOG = Logger.getLogger("Minecraft");

	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final BlockingQueue<Runnable> mainThread = new LinkedBlockingQueue<>();
	private final BukkitScheduler scheduler = new BukkitScheduler(mainThread);
	private final ConsoleCommandSender console = new ConsoleCommandSender(this);
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private boolean running = true;

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		for (String name : List.of("world", "world_nether", "world_the_end")) {
			worlds.put(name, new World(name, pluginManager));
		}
		Bukkit.server = this;
		LOG.setUseParentHandlers(false);
		for (Handler handler : LOG.getHandlers()) {
			LOG.removeHandler(handler);
		}
		LOG.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				print(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.loadPlugin(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		server.run(System.in);
		System.exit(0);
	}

	/** Loads and enables the plug-in whose plugin.yml the loader holds. */
	public JavaPlugin loadPlugin(ClassLoader loader) throws Exception {
		JavaPlugin plugin = JavaPlugin.load(this, loader, new File(folder, "plugins"));
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	/** Runs console lines from in, and scheduled tasks, on this thread until stop or the end of input. */
	public void run(InputStream in) throws InterruptedException {
		Thread reader = new Thread(() -> {
			try (BufferedReader lines = new BufferedReader(new InputStreamReader(in))) {
				for (String line = lines.readLine(); line != null; line = lines.readLine()) {
					String typed = line;
					mainThread.add(() -> running = handle(typed));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			mainThread.add(() -> running = handle("stop"));
		}, "Console");
		reader.setDaemon(true);
		reader.start();
		while (running) {
			mainThread.take().run();
		}
	}

	/** Runs the next task that the scheduler hands to the main thread, waiting for it up to timeoutMillis. */
	public boolean runScheduledTask(long timeoutMillis) throws InterruptedException {
		Runnable task = mainThread.poll(timeoutMillis, TimeUnit.MILLISECONDS);
		if (task != null) {
			task.run();
		}
		return task != null;
	}

	/** Runs one console line; false after stop. */
	public boolean handle(String line) {
		String[] words = line.trim().split("\\s+", 3);
		try {
			switch (words[0]) {
			case "":
				return true;
			case "stop":
				plugins.forEach(JavaPlugin::onDisable);
				return false;
			case "list":
				worlds.values().forEach(world -> print(world.toString()));
				players.values().forEach(player -> print(player.toString()));
				return true;
			case "op":
			case "deop":
				player(words[1]).setOp(words[0].equals("op"));
				return true;
			case "perm":
				player(words[1]).grant(words[2]);
				return true;
			default:
				if (words[0].startsWith("@")) {
					dispatch(player(words[0].substring(1)), line.trim().split("\\s+", 2)[1]);
				} else {
					dispatch(console, line);
				}
				return true;
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			print("Usage: CMD args, @NAME CMD args, op NAME, deop NAME, perm NAME PERMISSION, list, stop");
			return true;
		}
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, key -> new Player(this, key, worlds.get("world")));
	}

	private void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().replaceFirst("^/", "").split("\\s+");
		for (JavaPlugin plugin : plugins) {
			for (PluginCommand command : plugin.getCommands()) {
				if (command.getName().equalsIgnoreCase(words[0])
						|| command.getAliases().stream().anyMatch(words[0]::equalsIgnoreCase)) {
					try {
						// Unlike Bukkit, no permission from plugin.yml is checked before running
						// the command, and the result of execute is ignored, so an executor that
						// returns false sends no usage message here.
						command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
					} catch (RuntimeException e) {
						sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
						e.printStackTrace();
					}
					return;
				}
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}

	public void print(String line) {
		out.println(line.replaceAll("\u00a7.", ""));
	}

	/**
	 * Unlike Bukkit, which returns how many got the message and sends it only to senders holding
	 * the broadcast permission, this returns nothing and sends the message to every player and the
	 * console.
	 */
	public void broadcastMessage(String message) {
		players.values().forEach(player -> player.sendMessage(message));
		console.sendMessage(message);
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}
}
