/*
 * Handles /night by setting a world's time to tick 14000 and broadcasting that to all players. The
 * console must name a world, since it has no position. A player can act on their own world or on a
 * named one, and each form has its own set of permission nodes. A trailing -l is accepted only as
 * the second argument, after a world name.
 */
package me.Belvator.TimeWeatherControl.TimeCommands;

import me.Belvator.TimeWeatherControl.TimeWeatherControlMain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class NightCommand implements CommandExecutor {	
	//Usage: /night [WORLD] [-L]
	TimeWeatherControlMain plugin;
	public NightCommand(TimeWeatherControlMain instance) {
		this.plugin = instance;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {
		// The console skips every permission check below; only argument count and world existence
		// are validated.
		if(sender instanceof ConsoleCommandSender) {
			if(args.length == 0) {
				sender.sendMessage("Too little arguments.");
				sender.sendMessage("Usage: /night [World] [-l]");
			} else if(args.length == 1) {
				Server MCServer = sender.getServer();
				// Lookup is by exact loaded-world name; null means no match, and it is caught
				// before setTime is reached.
				World world = MCServer.getWorld(args[0]);
				if(world == null) {
					sender.sendMessage("The world '"+args[0]+"' doesn't exist or you Spelt it wrong!");
					return true;
				}
				// 14000 ticks is past the midpoint of the 24000-tick day, after the 12000-tick
				// mark.
				world.setTime(14000);
				Bukkit.broadcastMessage(ChatColor.YELLOW+"The Time has been set to "+ChatColor.RED+"Night "+ChatColor.YELLOW+"on "+ChatColor.GOLD+world.getName());
			} else if(args.length == 2) {
				// equalsIgnoreCase lets -L through as well; any other second argument stops here
				// with no world lookup.
				if(args[1].equalsIgnoreCase("-l")) {
					Server MCServer = sender.getServer();
					World world = MCServer.getWorld(args[0]);
					if(world == null) {
						sender.sendMessage("The world '"+args[0]+"' doesn't exist or you Spelt it wrong.");
						return true;
					}
					// Identical to the one-argument call; the only difference is the broadcast
					// saying locked instead of set.
					world.setTime(14000);
					Bukkit.broadcastMessage(ChatColor.YELLOW+"The Time has been locked to "+ChatColor.RED+"Night "+ChatColor.YELLOW+"on "+ChatColor.GOLD+world.getName());
				} else {
					sender.sendMessage("Unknown argument!");
					sender.sendMessage("Usage: /night [World] [-l]");
				}
			} else if(args.length > 2) {
				sender.sendMessage("Too many arguments.");
				sender.sendMessage("Usage: /night [World] [-l]");
			}
		} else if(sender instanceof Player) {
			if(args.length == 0) {
				// Any one node suffices and operators pass outright; the world-specific node takes
				// the player's current world name, e.g. a player in world checks
				// TWC.time.night.world.
				if(sender.hasPermission("TWC.local.night") || sender.hasPermission("TWC.time.local.*") || sender.hasPermission("TWC.time.night."+((Player)sender).getWorld().getName()) || sender.hasPermission("TWC.*") || sender.isOp()) {
					Player player = (Player) sender;
					World world = player.getWorld();
					world.setTime(14000);
					Bukkit.broadcastMessage(ChatColor.YELLOW+"The Time has been set to "+ChatColor.RED+"Night "+ChatColor.YELLOW+"on "+ChatColor.GOLD+world.getName());
				} else {
					sender.sendMessage(ChatColor.RED+"Sorry, you don't have Permission to make it Night here");
				}
			} else if(args.length == 1) {
				// The world node is built from the raw argument, e.g. /night End checks
				// TWC.time.night.worlds.End, and it is tested before the world is known to exist.
				if(sender.hasPermission("TWC.worlds.night") || sender.hasPermission("TWC.time.worlds.*") || sender.hasPermission("TWC.time.night.worlds."+args[0]) || sender.hasPermission("TWC.*") || sender.isOp()) {
					Server MCServer = sender.getServer();
					World world = MCServer.getWorld(args[0]);
					if(world == null) {
						sender.sendMessage(ChatColor.RED+"The world '"+args[0]+"' doesn't exist or you Spelt it wrong!");
						return true;
					}
					world.setTime(14000);
					Bukkit.broadcastMessage(ChatColor.YELLOW+"The Time has been set to "+ChatColor.RED+"Night "+ChatColor.YELLOW+"on "+ChatColor.GOLD+world.getName());
				} else {
					sender.sendMessage(ChatColor.RED+"Sorry, you don't have Permission to make it Night on "+ChatColor.GOLD+args[0]);
				}
			} else if(args.length == 2) {
				// An operator needs TWC.time.lock here unless one of the first four nodes already
				// grants it, so op alone is not enough to use -l.
				if(sender.hasPermission("TWC.worlds.night") || sender.hasPermission("TWC.time.worlds.*") || sender.hasPermission("TWC.time.night.worlds."+args[0]) || sender.hasPermission("TWC.*") || (sender.isOp() && sender.hasPermission("TWC.time.lock"))) {
					// Checked after permission, so a player lacking permission never learns
					// whether their flag was valid.
					if(args[1].equalsIgnoreCase("-l")) {
						Server MCServer = sender.getServer();
						World world = MCServer.getWorld(args[0]);
						if(world == null) {
							sender.sendMessage(ChatColor.RED+"The world '"+args[0]+"' doesn't exist or you Spelt it wrong.");
							return true;
						}
						world.setTime(14000);
						Bukkit.broadcastMessage(ChatColor.YELLOW+"The Time has been locked to "+ChatColor.RED+"Night "+ChatColor.YELLOW+"on "+ChatColor.GOLD+world.getName());
					} else {
						sender.sendMessage(ChatColor.RED+"Unknown argument '"+args[1]+"'");
						sender.sendMessage(ChatColor.RED+"Usage: /night [World] [-l]");
					}
				} else {
					sender.sendMessage(ChatColor.RED+"Sorry, you don't have Permission to lock it to Night on "+ChatColor.GOLD+args[0]);
				}
			} else if(args.length > 2) {
				sender.sendMessage(ChatColor.RED+"Too many arguments.");
				sender.sendMessage(ChatColor.RED+"Usage: /night [World] [-l]");
			}
		}
		// Always true, so Bukkit never adds its own usage message on failure.
		return true;
	}
}
