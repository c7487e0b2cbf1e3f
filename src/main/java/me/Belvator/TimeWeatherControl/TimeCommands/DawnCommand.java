/*
 * Handles the dawn time command by setting a world's time to 22500 ticks and broadcasting the
 * change to all online players. Console use requires a world name and skips permission checks,
 * while players may omit the world to act on their current one. Each argument count is gated by
 * its own permission nodes, and a trailing '-l' switches the announcement to 'locked to' and
 * tightens the operator rule. Every path returns true, so usage lines are sent here instead of by
 * Bukkit.
 */
package me.Belvator.TimeWeatherControl.TimeCommands;

import me.Belvator.TimeWeatherControl.TimeWeatherControlMain;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class DawnCommand implements CommandExecutor {

	TimeWeatherControlMain plugin;
	public DawnCommand(TimeWeatherControlMain instance)
	{
		this.plugin = instance;
	}

	  /**
	   * Dispatch is by sender type, then by argument count; senders that are neither console nor
	   * player fall through silently and no world is touched.
	   */
	  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		    if ((sender instanceof ConsoleCommandSender))
		    {
	    	  // Without a world name the console has nothing to act on, so it only gets the usage
	    	  // hint.
	    	  if (args.length == 0) {
	    		  	sender.sendMessage("Too little arguments.");
	                sender.sendMessage("Usage: /dawn [World] [-l]");
	              } else if (args.length == 1) {
	                // getWorld yields null for a name no loaded world has; the null check below
	                // answers the sender and stops before setTime.
	                World world = sender.getServer().getWorld(args[0]);
	                if (world == null)
	                {
	                  sender.sendMessage("The world '" + args[0] + "' doesn't exist or you Spelt it wrong.");
	                  return true;
	                }
	                // 22500 ticks is the value announced as Dawn, used on every branch here.
	                world.setTime(22500L);
	        		// The broadcast goes to every online player regardless of which world changed.
	        		Bukkit.broadcastMessage(ChatColor.YELLOW + "The Time has been set to " + ChatColor.RED + "Dawn " + ChatColor.YELLOW + "on " + ChatColor.GOLD + world.getName());

	              } else if (args.length == 2) {
	                // Matching ignores case, so -L works too; the console checks the flag before
	                // looking up the world, so a wrong flag wins over a wrong world name.
	                if (args[1].equalsIgnoreCase("-l")) {
	                  World world = sender.getServer().getWorld(args[0]);
	                  if (world == null)
	                  {
	                    sender.sendMessage("The world '" + args[0] + "' doesn't exist or you Spelt it wrong.");
	                    return true;
	                  }
	                  world.setTime(22500L);
	          		Bukkit.broadcastMessage(ChatColor.YELLOW + "The Time has been locked to " + ChatColor.RED + "Dawn " + ChatColor.YELLOW + "on " + ChatColor.GOLD + world.getName());
	                } else {
	                  sender.sendMessage("Unknown argument!");
	                  sender.sendMessage("Usage: /dawn [World] [-l]");
	                }
	              } else if (args.length > 2) {
	                sender.sendMessage("Too many arguments.");
	                sender.sendMessage("Usage: /dawn [World] [-l]");
	              }
		    }
		    else if ((sender instanceof Player)) {
		    	if (args.length == 0) {
		    		// One match among these five is enough; the per-world node uses the player's
		    		// own world name, e.g. a player in world_the_end is checked for
		    		// TWC.time.dawn.world_the_end.
		    		if (sender.hasPermission("TWC.local.dawn") 
		    				|| sender.hasPermission("TWC.time.local.*") 
		    				|| sender.hasPermission("TWC.time.dawn." + ((Player) sender).getWorld().getName())
		    				|| sender.hasPermission("TWC.*")
		    				|| sender.isOp()) {
		    			// The instanceof test on this branch guarantees the cast.
		    			Player p = (Player)sender;
				        World world = p.getWorld();
				    	world.setTime(22500L);
				    	Bukkit.broadcastMessage(ChatColor.YELLOW + "The Time has been set to " + ChatColor.RED + "Dawn " + ChatColor.YELLOW + "on " + ChatColor.GOLD + world.getName());
		    		} else {
		                sender.sendMessage(ChatColor.RED + "Sorry, you don't have Permission to make it Dawn here");
		    		}
		    	} else if (args.length == 1) {
		    		 // Permission comes before the lookup, so a player lacking rights is refused
		    		 // even for a misspelled world; /dawn survival checks
		    		 // TWC.time.dawn.worlds.survival.
		    		 if (sender.hasPermission("TWC.worlds.dawn")
		    				 || sender.hasPermission("TWC.time.worlds.*")
		    				 || sender.hasPermission("TWC.time.dawn.worlds." + args[0])
		    				 || sender.hasPermission("TWC.*")
		                     || sender.isOp()) {
		    			 World world = sender.getServer().getWorld(args[0]);
		 	                if (world == null)
		 	                {
		 	                  sender.sendMessage(ChatColor.RED + "The world '" + args[0] + "' doesn't exist or you Spelt it wrong!");
		 	                  return true;
		 	                }
		 	                world.setTime(22500L);
		 	        		Bukkit.broadcastMessage(ChatColor.YELLOW + "The Time has been set to " + ChatColor.RED + "Dawn " + ChatColor.YELLOW + "on " + ChatColor.GOLD + world.getName());
		            } else {
		            	sender.sendMessage(ChatColor.RED + "Sorry, you don't have Permission to make it Dawn on " + ChatColor.GOLD + args[0]);
		    		}
		    	} else if (args.length == 2) {
	                // Same nodes as the single-argument case, but being op no longer passes by
	                // itself: an op must also hold TWC.time.lock.
	                if (sender.hasPermission("TWC.worlds.dawn")
	                		|| sender.hasPermission("TWC.time.worlds.*")
	                		|| sender.hasPermission("TWC.time.dawn.worlds." + args[0])
	                		|| sender.hasPermission("TWC.*")
	                		|| (sender.isOp() && sender.hasPermission("TWC.time.lock"))) {
	                  // Because permission is checked first, an unpermitted player with a bad flag
	                  // gets the permission refusal, not the unknown-argument reply.
	                  if (args[1].equalsIgnoreCase("-l")) {
	                    World world = sender.getServer().getWorld(args[0]);
	                    if (world == null)
	                    {
	                      sender.sendMessage(ChatColor.RED + "The world '" + args[0] + "' doesn't exist or you Spelt it wrong.");
	                      return true;
	                    }
	                    world.setTime(22500L);
	            		Bukkit.broadcastMessage(ChatColor.YELLOW + "The Time has been locked to " + ChatColor.RED + "Dawn " + ChatColor.YELLOW + "on " + ChatColor.GOLD + world.getName());
	                  } else {
	                    sender.sendMessage(ChatColor.RED + "Unknown argument '" + args[1] + "'");
	                    sender.sendMessage(ChatColor.RED + "Usage: /dawn [World] [-l]");
	                  }
	                } else {
	                  sender.sendMessage(ChatColor.RED + "Sorry, you don't have Permission to lock it to Dawn on " + ChatColor.GOLD + args[0]);
	                }
	              } else if (args.length > 2) {
	                sender.sendMessage(ChatColor.RED + "Too many arguments.");
	                sender.sendMessage(ChatColor.RED + "Usage: /dawn [World] [-l]");
	              }
		    }
		    // Every path returns true, so Bukkit never adds the plugin.yml usage message on top of
		    // the replies sent here.
		    return true;
	  }
	  

}
