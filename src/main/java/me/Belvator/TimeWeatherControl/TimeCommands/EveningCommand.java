/*
 * Handles the evening command by setting a world's time to tick 12000 and announcing it to all
 * players through a broadcast. onCommand splits on the sender type first and then on the number of
 * arguments. The console has to name a world and skips every permission check, while a player with
 * no arguments changes their own current world. A trailing -l marks a lock request; it performs
 * the identical setTime and only alters the broadcast wording. All paths return true, so Bukkit
 * never prints its own usage text.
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

public class EveningCommand implements CommandExecutor {

	TimeWeatherControlMain plugin;
	
	public EveningCommand(TimeWeatherControlMain instance) {
		plugin = instance;
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// The console path has no permission checks and no sender world to fall back on, so zero
		// arguments only earn the usage reply.
		if (sender instanceof ConsoleCommandSender) { 
			if (args.length == 0)
			  {
				sender.sendMessage("Too little arguments.");
				sender.sendMessage("Usage: /evening [World] [-l]");
			  }
			  else if (args.length == 1)
			  {
				// A name that matches no loaded world gives null here, and the check below answers
				// with a message before setTime could be called on it.
				World world = sender.getServer().getWorld(args[0]);
			    if (world == null) {
			      sender.sendMessage("The world '" + args[0] + "' doesn't exist or you Spelt it wrong.");
			      return true;
			    }
			    world.setTime(12000L);
			    Bukkit.broadcastMessage(ChatColor.YELLOW + "The Time has been set to " + ChatColor.RED + "Evening " + ChatColor.YELLOW + "on " + ChatColor.GOLD + world.getName() );
			    return true;
			  }
			  else if (args.length == 2)
			  {
				  
			    // The flag comparison ignores case, so -L works too; any other second argument
			    // ends at the Unknown argument reply.
			    if (args[1].equalsIgnoreCase("-l"))
			    {
				  World world = sender.getServer().getWorld(args[0]);
			      if (world == null) {
			        sender.sendMessage("The world '" + args[0] + "' doesn't exist or you Spelt it wrong.");
			        return true;
			      }
			      // The same 12000 as the plain set; locking shows up only in the message text.
			      world.setTime(12000L);
			      Bukkit.broadcastMessage(ChatColor.YELLOW + "The Time has been locked to " + ChatColor.RED + "Evening " + ChatColor.YELLOW + "on " + ChatColor.GOLD + world.getName() );
			      return true;
			    }
			    
			    sender.sendMessage("Unknown argument!");
			    sender.sendMessage("Usage: /evening [World] [-l]");
			    return true;
			  }
			  else if (args.length > 2)
			  {
			    sender.sendMessage("Too many arguments.");
			    sender.sendMessage("Usage: /evening [World] [-l]");
			    return true;
			  }
			}
		 else if (sender instanceof Player) { 
			 
			// Without arguments, the player's own current world is the target.
			if (args.length == 0)
			{
			// One match is enough: TWC.local.Evening, the local wildcard, a node ending in the
			// player's current world name, the global wildcard, or op. A player in world survival
			// is checked for TWC.time.evening.survival.
			if (!(sender.hasPermission("TWC.local.Evening") || sender.hasPermission("TWC.time.local.*") || sender.hasPermission("TWC.time.evening." + ((Player) sender).getWorld().getName()) || sender.hasPermission("TWC.*") || sender.isOp())) {
			 sender.sendMessage(ChatColor.RED + "Sorry, you don't have Permission to make it Evening here" );
			 } else {
			// The cast holds because this branch is only entered after instanceof Player.
			Player player = (Player) sender;
		    World world = player.getWorld();
		    world.setTime(12000L);
		    Bukkit.broadcastMessage(ChatColor.YELLOW + "The Time has been set to " + ChatColor.RED + "Evening " + ChatColor.YELLOW + "on " + ChatColor.GOLD + world.getName() );
			 }
		 }
		  else if (args.length == 1)
		  {
			  // The per-world node takes the argument exactly as typed. The permission test comes
			  // before getWorld, so a refused player never learns whether the world exists.
			  if (!(sender.hasPermission("TWC.worlds.evening") || sender.hasPermission("TWC.time.worlds.*") || sender.hasPermission("TWC.time.evening.worlds." + args[0]) || sender.hasPermission("TWC.*") || sender.isOp())) {
				  sender.sendMessage(ChatColor.RED + "Sorry, you don't have Permission to make it Evening on " + ChatColor.GOLD + args[0] );
				} else {
			World world = sender.getServer().getWorld(args[0]);
		    if (world == null) {
		      sender.sendMessage(ChatColor.RED + "The world '" + args[0] + "' doesn't exist or you Spelt it wrong!");
		      return true;
		    }
		    world.setTime(12000L);
		    Bukkit.broadcastMessage(ChatColor.YELLOW + "The Time has been set to " + ChatColor.RED + "Evening " + ChatColor.YELLOW + "on " + ChatColor.GOLD + world.getName() );
		  	}
		 } else if (args.length == 2) {
			 // Here op status counts only together with TWC.time.lock. The check runs before -l is
			 // validated, so a player without rights who types a wrong flag gets the permission
			 // refusal.
			 if (!(sender.hasPermission("TWC.worlds.evening") || sender.hasPermission("TWC.time.worlds.*") || sender.hasPermission("TWC.time.evening.worlds." + args[0]) || sender.hasPermission("TWC.*") || (sender.isOp() && sender.hasPermission("TWC.time.lock")))) {
				  sender.sendMessage(ChatColor.RED + "Sorry, you don't have Permission to lock it to Evening on " + ChatColor.GOLD + args[0] );
				} else {
			    if (args[1].equalsIgnoreCase("-l"))
			    {
			      World world = sender.getServer().getWorld(args[0]);
			      if (world == null) {
			        sender.sendMessage(ChatColor.RED + "The world '" + args[0] + "' doesn't exist or you Spelt it wrong.");
			        return true;
			      }
			      // The lock path uses the same 12000 as the plain path; only the broadcast says
			      // locked.
			      world.setTime(12000L);
			      Bukkit.broadcastMessage(ChatColor.YELLOW + "The Time has been locked to " + ChatColor.RED + "Evening " + ChatColor.YELLOW + "on " + ChatColor.GOLD + world.getName() );
			    }
			    else {
				      sender.sendMessage(ChatColor.RED + "Unknown argument '" + args[1] + "'");
				      sender.sendMessage(ChatColor.RED + "Usage: /evening [World] [-l]");
			    }
		  	} 
		  } else if (args.length > 2) {
			    // More than two arguments are rejected before any permission check.
			    sender.sendMessage(ChatColor.RED + "Too many arguments.");
			    sender.sendMessage(ChatColor.RED + "Usage: /evening [World] [-l]");
			  }
     }
	    // Every player path ends here, as do senders that are neither the console nor a player;
	    // those receive no reply.
	    return true;
  }
}
