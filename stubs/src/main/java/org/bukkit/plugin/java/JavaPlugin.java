// Stand-in for the Bukkit API (not Bukkit's code): the base of a plug-in's main class, and its loader. The config
// already works in the main class's field initialisers, as on a server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin implements Plugin, CommandExecutor {
	private record Loading(Server server, ClassLoader loader, PluginDescriptionFile description, File dataFolder) {
	}

	private static Loading loading;

	private final Loading context = loading;
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private FileConfiguration config;

	@SuppressWarnings("unchecked")
	public JavaPlugin() {
		context.description().getCommands().forEach((name, entry) -> commands.put(name,
				new PluginCommand(name, (List<String>) entry.getOrDefault("aliases", List.of()), this)));
	}

	/** Reads plugin.yml from the loader and creates the main class, its data folder in pluginsFolder. */
	public static synchronized JavaPlugin load(Server server, ClassLoader loader, File pluginsFolder) throws Exception {
		PluginDescriptionFile description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		loading = new Loading(server, loader, description, new File(pluginsFolder, description.getName()));
		try {
			return (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		} finally {
			loading = null;
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		try (InputStream defaults = context.loader().getResourceAsStream("config.yml")) {
			config = new FileConfiguration(new File(context.dataFolder(), "config.yml"), defaults);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(context.dataFolder(), "config.yml"));
		} catch (IOException e) {
			// Bukkit logs a failed save and carries on, but here it throws.
			throw new UncheckedIOException(e);
		}
	}

	public PluginCommand getCommand(String name) {
		// Only the exact, case-sensitive plugin.yml name is matched, while Bukkit lowercases the
		// name and also finds a command by alias.
		return commands.get(name);
	}

	public Collection<PluginCommand> getCommands() {
		return commands.values();
	}

	public Server getServer() {
		return context.server();
	}

	public PluginDescriptionFile getDescription() {
		return context.description();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}
}
