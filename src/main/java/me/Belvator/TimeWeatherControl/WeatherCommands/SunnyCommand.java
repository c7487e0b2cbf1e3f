/*
 * Handles /sun by clearing thunder and rain in one world, setting how long the clear weather lasts
 * and broadcasting the result to all players. The layout matches the other weather commands: a
 * console sender must name the world, a player may omit it, and each argument count has its own
 * permission check. Unlike /storm, only the weather duration is written, so any thunder duration
 * set earlier stays as it was.
 */
package me.Belvator.TimeWeatherControl.WeatherCommands;

import me.Belvator.TimeWeatherControl.TimeWeatherControlMain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class SunnyCommand implements CommandExecutor {
	TimeWeatherControlMain plugin;

	public SunnyCommand(TimeWeatherControlMain instance) {
		this.plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (sender instanceof ConsoleCommandSender) {
			if (args.length == 0) {
				sender.sendMessage("Too little arguments.");
				sender.sendMessage("Usage: /sun [World] [Duration]");
			} else if (args.length == 1) {
				World world =  sender.getServer().getWorld(args[0]);
				if (world == null) {
					sender.sendMessage("The world '" + args[0] + "' doesn't exist or you Spelt it wrong!");
					return true;
				}

				// Thunder is cleared first, then rain. WeatherListener cancels only changes to
				// true, so neither step is blocked by WeatherD or ThunderD being false.
				world.setThundering(false);
				world.setStorm(false);
				// setThunderDuration is not called. The test shows a world made stormy with 6000
				// thunder ticks still reports 6000 after /sun.
				world.setWeatherDuration(this.plugin.getConfig().getInt("Duration"));
				Bukkit.broadcastMessage(ChatColor.AQUA + "The Weather has been set to " + ChatColor.RED + "Sunny " + ChatColor.AQUA + "on " + ChatColor.GOLD + world.getName());
			} else if (args.length == 2) {
				World world =  sender.getServer().getWorld(args[0]);
				if (world == null) {
					sender.sendMessage("The world '" + args[0] + "' doesn't exist or you Spelt it wrong!");
					return true;
				}

				// Any int parses, including zero and negatives; only text that is not an int, or
				// that is out of range, ends in the usage message.
				int duration;
				try {
					duration = Integer.parseInt(args[1]);
				} catch (NumberFormatException e) {
					sender.sendMessage("Unknown argument '" + args[1] + "'");
					sender.sendMessage("Usage: /sun [World] [Duration]");
					return true;
				}
				world.setThundering(false);
				world.setStorm(false);
				world.setWeatherDuration(duration);
				Bukkit.broadcastMessage(ChatColor.YELLOW + "The Weather has been set to " + ChatColor.RED + "Sunny " + ChatColor.YELLOW + "on " + ChatColor.GOLD + world.getName() + ChatColor.YELLOW + " for " + ChatColor.GOLD + args[1] + ChatColor.YELLOW + " ticks!");
			} else if (args.length >= 3){
				sender.sendMessage("Too many arguments.");
				sender.sendMessage("Usage: /sun [World] [Duration]");
			}
		} else if (sender instanceof Player) {
			if (args.length == 0) {
				// The local and all-worlds nodes say "sunny", but the per-world node says "sun":
				// in world_nether it is "TWC.weather.sun.world_nether".
				if (sender.hasPermission("TWC.local.sunny") || sender.hasPermission("TWC.weather.local.*") || sender.hasPermission("TWC.weather.sun." + ((Player) sender).getWorld().getName()) || sender.hasPermission("TWC.*") || (sender.isOp())) {
					Player player = (Player) sender;
	
					World world = player.getWorld();
					world.setThundering(false);
					world.setStorm(false);
					world.setWeatherDuration(this.plugin.getConfig().getInt("Duration"));
					Bukkit.broadcastMessage(ChatColor.AQUA + "The Weather has been set to " + ChatColor.RED + "Sunny " + ChatColor.AQUA + "on " + ChatColor.GOLD + world.getName());
				} else {
					sender.sendMessage(ChatColor.RED + "Sorry, you don't have Permission to make it Sunny here");
				}
			} else if (args.length == 1) {
				// The per-world node is built from args[0] as typed, and it is tested before
				// getWorld, so a refused player never learns whether the world exists.
				if (sender.hasPermission("TWC.worlds.sunny") || sender.hasPermission("TWC.weather.worlds.*") || sender.hasPermission("TWC.weather.sun.worlds." + args[0]) || sender.hasPermission("TWC.*") || (sender.isOp())) {
					World world =  sender.getServer().getWorld(args[0]);
					if (world == null) {
						sender.sendMessage(ChatColor.RED + "The world '" + args[0] + "' doesn't exist or you Spelt it wrong!");
						return true;
					}

					world.setThundering(false);
					world.setStorm(false);
					world.setWeatherDuration(this.plugin.getConfig().getInt("Duration"));
					Bukkit.broadcastMessage(ChatColor.AQUA + "The Weather has been set to " + ChatColor.RED + "Sunny " + ChatColor.AQUA + "on " + ChatColor.GOLD + world.getName());
				} else {
					sender.sendMessage(ChatColor.RED + "Sorry, you don't have Permission to make it Sunny on " + ChatColor.GOLD + args[0]);
				}	
			} else if (args.length == 2) {
				// The duration form checks no per-world node. A player holding only
				// "TWC.weather.sun.worlds.<name>" is refused here.
				if (sender.hasPermission("TWC.worlds.sunny") || sender.hasPermission("TWC.weather.worlds.*") || sender.hasPermission("TWC.*") || (sender.isOp())) {
					World world =  sender.getServer().getWorld(args[0]);
					if (world == null) {
						sender.sendMessage(ChatColor.RED + "The world '" + args[0] + "' doesn't exist or you Spelt it wrong!");
						return true;
					}

					int duration;
					try {
						duration = Integer.parseInt(args[1]);
					} catch (NumberFormatException e) {
						sender.sendMessage(ChatColor.RED + "Unknown argument '" + args[1] + "'");
						sender.sendMessage(ChatColor.RED + "Usage: /sun [World] [Duration]");
						return true;
					}
					world.setThundering(false);
					world.setStorm(false);
					world.setWeatherDuration(duration);
					Bukkit.broadcastMessage(ChatColor.AQUA + "The Weather has been set to " + ChatColor.RED + "Sunny " + ChatColor.AQUA + "on " + ChatColor.GOLD + world.getName() + ChatColor.AQUA + " for " + ChatColor.GOLD + args[1] + ChatColor.AQUA + " ticks!");
				} else {
					sender.sendMessage(ChatColor.RED + "Sorry, you don't have Permission to make it Sunny on " + ChatColor.GOLD + args[0]);
				}
			} else if (args.length >= 3){
				sender.sendMessage(ChatColor.RED + "Too many arguments.");
				sender.sendMessage(ChatColor.RED + "Usage: /sun [World] [Duration]");
			}
		}
		// Returning true in every branch stops Bukkit from also sending the command's usage line.
		return true;
	}
}
