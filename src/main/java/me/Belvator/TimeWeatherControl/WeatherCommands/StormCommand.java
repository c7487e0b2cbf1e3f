/*
 * Handles /storm by turning on both rain and thunder in one world, setting both durations and
 * broadcasting the change to every player. The tick count is either the config value "Duration" or
 * an integer typed as the second argument. A console sender must always name the world. A player
 * may leave the world out to act on their own world, and each argument count checks its own set of
 * permission nodes. A sender that is neither the console nor a player gets no reply. Every path
 * returns true, so Bukkit never adds the command's usage text from plugin.yml.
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

public class StormCommand implements CommandExecutor {
	/**
	 * The plug-in instance from the constructor; it is only used to read "Duration" from its
	 * config.
	 */
	TimeWeatherControlMain plugin;

	public StormCommand(TimeWeatherControlMain instance) {
		this.plugin = instance;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (sender instanceof ConsoleCommandSender) {
			if (args.length == 0) {
				sender.sendMessage("Too little arguments.");
				sender.sendMessage("Usage: /storm [World] [Duration]");
			} else if (args.length == 1) {
				World world =  sender.getServer().getWorld(args[0]);
				if (world == null) {
					sender.sendMessage("The world '" + args[0] + "' doesn't exist or you Spelt it wrong!");
					return true;
				}

				// setStorm and setThundering each raise their own Bukkit change event.
				// WeatherListener may cancel either one, so the world can end up thundering with
				// no rain, and the durations below are written either way.
				world.setStorm(true);
				world.setThundering(true);
				// Both durations get the same configured tick count; the tests show the written
				// default is 6000.
				world.setThunderDuration(this.plugin.getConfig().getInt("Duration"));
				world.setWeatherDuration(this.plugin.getConfig().getInt("Duration"));
				Bukkit.broadcastMessage(ChatColor.YELLOW + "The Weather has been set to " + ChatColor.RED + "Stormy " + ChatColor.YELLOW + "on " + ChatColor.GOLD + world.getName());
			} else if (args.length == 2) {
				World world =  sender.getServer().getWorld(args[0]);
				if (world == null) {
					sender.sendMessage("The world '" + args[0] + "' doesn't exist or you Spelt it wrong!");
					return true;
				}

				// parseInt accepts any int with an optional sign, so "0", "-5" and "+700" all get
				// through. Text such as "ten", or a number past the int range, lands in the catch
				// and prints the usage.
				int duration;
				try {
					duration = Integer.parseInt(args[1]);
				} catch (NumberFormatException e) {
					sender.sendMessage("Unknown argument '" + args[1] + "'");
					sender.sendMessage("Usage: /storm [World] [Duration]");
					return true;
				}
				world.setStorm(true);
				world.setThundering(true);
				world.setThunderDuration(duration);
				world.setWeatherDuration(duration);
				// The broadcast repeats args[1] exactly as typed, so "+700" is shown as "+700"
				// while 700 is applied.
				Bukkit.broadcastMessage(ChatColor.YELLOW + "The Weather has been set to " + ChatColor.RED + "Stormy " + ChatColor.YELLOW + "on " + ChatColor.GOLD + world.getName() + ChatColor.YELLOW + " for " + ChatColor.GOLD + args[1] + ChatColor.YELLOW + " ticks!");
			} else if (args.length >= 3){
				sender.sendMessage("Too many arguments.");
				sender.sendMessage("Usage: /storm [World] [Duration]");
			}
		} else if (sender instanceof Player) {
			if (args.length == 0) {
				// Any one of five checks lets the player through. The per-world node is built from
				// the world the player stands in, so in world_nether it is
				// "TWC.weather.storm.world_nether", without the ".worlds." segment used for a
				// named world.
				if (sender.hasPermission("TWC.local.storm") || sender.hasPermission("TWC.weather.local.*") || sender.hasPermission("TWC.weather.storm." + ((Player) sender).getWorld().getName()) || sender.hasPermission("TWC.*") || (sender.isOp())) {
					Player player = (Player) sender;
	
					World world = player.getWorld();
					world.setStorm(true);
					world.setThundering(true);
					world.setThunderDuration(this.plugin.getConfig().getInt("Duration"));
					world.setWeatherDuration(this.plugin.getConfig().getInt("Duration"));
					Bukkit.broadcastMessage(ChatColor.YELLOW + "The Weather has been set to " + ChatColor.RED + "Stormy " + ChatColor.YELLOW + "on " + ChatColor.GOLD + world.getName());
				} else {
					sender.sendMessage(ChatColor.RED + "Sorry, you don't have Permission to make it Stormy here");
				}
			} else if (args.length == 1) {
				// The permission is checked before the world is looked up, so a player without
				// rights gets the permission message even for a name that matches no world.
				if (sender.hasPermission("TWC.worlds.storm") || sender.hasPermission("TWC.weather.worlds.*") || sender.hasPermission("TWC.weather.storm.worlds." + args[0]) || sender.hasPermission("TWC.*") || (sender.isOp())) {
					World world =  sender.getServer().getWorld(args[0]);
					if (world == null) {
						sender.sendMessage(ChatColor.RED + "The world '" + args[0] + "' doesn't exist or you Spelt it wrong!");
						return true;
					}

					world.setStorm(true);
					world.setThundering(true);
					world.setThunderDuration(this.plugin.getConfig().getInt("Duration"));
					world.setWeatherDuration(this.plugin.getConfig().getInt("Duration"));
					Bukkit.broadcastMessage(ChatColor.YELLOW + "The Weather has been set to " + ChatColor.RED + "Stormy " + ChatColor.YELLOW + "on " + ChatColor.GOLD + world.getName());
				} else {
					sender.sendMessage(ChatColor.RED + "Sorry, you don't have Permission to make it Stormy on " + ChatColor.GOLD + args[0]);
				}
			} else if (args.length == 2) {
				// This form has no per-world node, so "TWC.weather.storm.worlds.<name>" alone
				// permits /storm <name> but not /storm <name> <duration>.
				if (sender.hasPermission("TWC.worlds.storm") || sender.hasPermission("TWC.weather.worlds.*") || sender.hasPermission("TWC.*") || (sender.isOp())) {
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
						sender.sendMessage(ChatColor.RED + "Usage: /storm [World] [Duration]");
						return true;
					}
					world.setStorm(true);
					world.setThundering(true);
					world.setThunderDuration(duration);
					world.setWeatherDuration(duration);
					Bukkit.broadcastMessage(ChatColor.YELLOW + "The Weather has been set to " + ChatColor.RED + "Stormy " + ChatColor.YELLOW + "on " + ChatColor.GOLD + world.getName() + ChatColor.YELLOW + " for " + ChatColor.GOLD + args[1] + ChatColor.YELLOW + " ticks!");
				} else {
					sender.sendMessage(ChatColor.RED + "Sorry, you don't have Permission to make it Stormy on " + ChatColor.GOLD + args[0]);
				}
			} else if (args.length >= 3){
				sender.sendMessage(ChatColor.RED + "Too many arguments.");
				sender.sendMessage(ChatColor.RED + "Usage: /storm [World] [Duration]");
			}
		}
		return true;
	}
}
