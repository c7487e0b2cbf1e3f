/*
 * Handles the /tset command, which sets a named world's time to a tick count from 0 to 24000 and
 * announces the change to everyone. Console and player senders go through the same checks in the
 * same order: argument count, integer parse, range, then world lookup. Players also need
 * TWC.timechange.ticks, TWC.* or operator status, and this is checked only after the range test.
 * Any other kind of sender gets no reply.
 */
package me.Belvator.TimeWeatherControl.TimeCommands.TimeTickSet;

import me.Belvator.TimeWeatherControl.TimeWeatherControlMain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class SetTimeTicks implements CommandExecutor {
	TimeWeatherControlMain plugin;

	public SetTimeTicks(TimeWeatherControlMain instance) {
		this.plugin = instance;
	}

	/**
	 * Returns whether the text parses as a Java int; any parse failure is caught, so "12a", an
	 * empty string and values past the int range such as "3000000000" all give false.
	 */
	public boolean isInteger(String input) {
		try {
			Integer.parseInt(input);
			return true;
		} catch (Exception ex) {
			return false;
		}
	}

	/**
	 * Always returns true, so Bukkit never adds its own usage message; the branches below send
	 * their own usage text instead.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if (sender instanceof ConsoleCommandSender) {
			if (args.length < 2) {
				sender.sendMessage("Too little arguments.");
				sender.sendMessage("Usage: /tset [World] [Ticks]");
			} else if (args.length == 2 &&  isInteger(args[1])) {
				// Accepts 0 to 24000 inclusive; for example "6000" sets the time, while "24001" or
				// "-5" pass isInteger but land in the unknown-argument reply below.
				if ((Integer.parseInt(args[1]) >= 0) && 
						(Integer.parseInt(args[1]) < 24001)) {
					// Looks the world up by the name exactly as typed; an unknown name stops the
					// command before the time changes.
					World world =  sender.getServer().getWorld(args[0]);
					if (world == null) {
						sender.sendMessage("The world '" + args[0] + "' doesn't exist or you Spelt it wrong!");
						return true;
					}
	
					world.setTime(Integer.parseInt(args[1]));
					sender.sendMessage("The Time has been set to " + args[1] + " ticks on " + world.getName());
					// The console gets its plain reply above, and this coloured broadcast also
					// goes out.
					Bukkit.broadcastMessage(ChatColor.YELLOW + "The Time has been set to " + ChatColor.RED + args[1] + ChatColor.YELLOW + " ticks on " + ChatColor.GOLD + world.getName());
				} else {
					sender.sendMessage("Unknown argument '" + args[1] + "'");
					sender.sendMessage("Usage: /tset [World] [Ticks]");
				}
			} else if (args.length >= 3){
				sender.sendMessage("Too many arguments.");
				sender.sendMessage("Usage: /tset [World] [Ticks]");
			} else {
				// Only reached with exactly two arguments whose second is not an int, so args[1]
				// always exists here.
				sender.sendMessage("Unknown argument '" + args[1] + "'");
				sender.sendMessage("Usage: /tset [World] [Ticks]");
			}
		} else if (sender instanceof Player) {
			if (args.length < 2) {
				// With too few arguments, the permission check only decides which message is
				// shown; nothing is changed either way.
				if ((sender.hasPermission("TWC.timechange.ticks")) || (sender.hasPermission("TWC.*")) || (sender.isOp())) {
					sender.sendMessage(ChatColor.RED + "Too little arguments.");
					sender.sendMessage(ChatColor.RED + "Usage: /tset [World] [Ticks]");
				}
				else {
					sender.sendMessage(ChatColor.RED + "Sorry, You can not set the time through Ticks");
				}
			} else if (args.length == 2 &&  isInteger(args[1])) {
				// The range is tested before the permission, so a player without rights who types
				// an out-of-range number gets "Unknown argument" rather than a refusal.
				if ((Integer.parseInt(args[1]) >= 0) && 
						(Integer.parseInt(args[1]) < 24001)) {
					if ((sender.hasPermission("TWC.timechange.ticks")) || (sender.hasPermission("TWC.*")) || (sender.isOp())) {
						World world =  sender.getServer().getWorld(args[0]);
						if (world == null) {
							sender.sendMessage(ChatColor.RED + "The world '" + args[0] + "' doesn't exist or you Spelt it wrong!");
							return true;
						}
		
						world.setTime(Integer.parseInt(args[1]));
						// The player gets this message and also the broadcast below, so they are
						// told twice.
						sender.sendMessage(ChatColor.YELLOW + "The Time has been set to " + ChatColor.RED + args[1] + ChatColor.YELLOW + " ticks on " + ChatColor.GOLD + world.getName());
						Bukkit.broadcastMessage(ChatColor.YELLOW + "The Time has been set to " + ChatColor.RED + args[1] + ChatColor.YELLOW + " ticks on " + ChatColor.GOLD + world.getName());
					}
					else {
						sender.sendMessage(ChatColor.RED + "Sorry, You can not set the time through Ticks");
					}
				} else {
					sender.sendMessage(ChatColor.RED + "Unknown argument '" + args[1] + "'");
					sender.sendMessage(ChatColor.RED + "Usage: /tset [World] [Ticks]");
				}
			} else if (args.length >= 3){
				sender.sendMessage(ChatColor.RED + "Too many arguments.");
				sender.sendMessage(ChatColor.RED + "Usage: /tset [World] [Ticks]");
			} else {
				// As on the console side, this is only reached when the second of two arguments is
				// not an int.
				sender.sendMessage(ChatColor.RED + "Unknown argument '" + args[1] + "'");
				sender.sendMessage(ChatColor.RED + "Usage: /tset [World] [Ticks]");
			}
	
		}
		return true;
	}
}
