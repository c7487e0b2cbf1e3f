/*
 * Lets a player change the time that only they see, by a name such as morning or dusk, without
 * touching the world's own clock. onCommand refuses the console outright. For a player it maps the
 * first argument through a fixed chain of names to a tick value. Without a second argument, the
 * player's time is set relative to the world so that it shows the chosen time now. With -l, the
 * value is passed as an absolute time. The name reset, accepted only without -l, returns the
 * player to the world's time.
 */
package me.Belvator.TimeWeatherControl.TimeCommands.TimePlayerSet;

import me.Belvator.TimeWeatherControl.TimeWeatherControlMain;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class SetPlayerTime implements CommandExecutor {
    TimeWeatherControlMain plugin;
	@SuppressWarnings("deprecation")
    public SetPlayerTime(TimeWeatherControlMain instance){
        this.plugin = instance;
    }
    /**
     * Returns true on every path, so all error text comes from the messages below and never from
     * Bukkit's usage output.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof ConsoleCommandSender){
            // An array length is never negative, so every console call gets this refusal, whatever
            // its arguments.
            if (args.length >= 0){
                //Sends Message to Console Sender that he or she can only set a Players time In-Game
                sender.sendMessage(ChatColor.RED + "Sorry, You can only set Player Time from In-Game!");
            }
        }
        else if (sender instanceof Player){
            //Gets Player which issued the command
            Player player = (Player)sender;
            // With no time name, a permitted player gets a usage hint and anyone else gets a
            // permission refusal, so the reply alone shows whether the permission is held.
            if (args.length == 0){
                //Checks Permission - Sends Error Message if they do not have permission
                if (sender.hasPermission("TWC.time.playertime") || sender.hasPermission("TWC.*") || sender.isOp()){
                    sender.sendMessage(ChatColor.RED + "Too few Arguments!");
                    sender.sendMessage(ChatColor.RED + "Usage: /p [Morning|Day|Midday|Noon|AfterNoon etc] [-l]");
                }
                else {
                    sender.sendMessage(ChatColor.RED + "Sorry, you don't have Permission to set your own Time");
                }
            }
            else if (args.length == 1){
                //Checks Permission - Sends Error Message if they do not have permission
                if (sender.hasPermission("TWC.time.playertime") || sender.hasPermission("TWC.*") || sender.isOp()){
                    //Gets World in which Player is in
                    World world = player.getWorld();
                    if (world == null) {
                        //Sends Error Message
                        sender.sendMessage(ChatColor.RED + "The world '" + args[0] + "' doesn't exist or you Spelt it wrong!");
                        return true;
                    }
                    //Checking the String and picking correct Time
                    int time = 0;
                    // Each name keeps a trailing space so the confirmation reads, for example,
                    // "Dusk on" followed by the world name.
                    String timeName = "Unknown ";
                    if (args[0].equalsIgnoreCase("morning")){
                        time = 0;
                        timeName = "Morning ";
                    }
                    else if (args[0].equalsIgnoreCase("day")){
                        time = 2000;
                        timeName = "Day ";
                    }
                    else if (args[0].equalsIgnoreCase("midday")){
                        // midday and noon map to the same value, 6000, and differ only in the name
                        // echoed back.
                        time = 6000;
                        timeName = "Midday ";
                    }
                    else if (args[0].equalsIgnoreCase("noon")){
                        time = 6000;
                        timeName = "Noon ";
                    }
                    else if (args[0].equalsIgnoreCase("afternoon")){
                        time = 8000;
                        timeName = "Afternoon ";
                    }
                    else if (args[0].equalsIgnoreCase("evening")){
                        time = 12000;
                        timeName = "Evening ";
                    }
                    else if (args[0].equalsIgnoreCase("sunset")){
                        time = 13000;
                        timeName = "Sunset ";
                    }
                    else if (args[0].equalsIgnoreCase("dusk")){
                        time = 13500;
                        timeName = "Dusk ";
                    }
                    else if (args[0].equalsIgnoreCase("night")){
                        time = 14000;
                        timeName = "Night ";
                    }
                    else if (args[0].equalsIgnoreCase("midnight")){
                        time = 18000;
                        timeName = "Midnight ";
                    }
                    else if (args[0].equalsIgnoreCase("earlymorning")){
                        time = 20000;
                        timeName = "Earlymorning ";
                    }
                    else if (args[0].equalsIgnoreCase("dawn")){
                        time = 22500;
                        timeName = "Dawn ";
                    }
                    else if (args[0].equalsIgnoreCase("sunrise")){
                        time = 23000;
                        timeName = "Sunrise ";
                    }
                    else if (args[0].equalsIgnoreCase("reset")){
                        // reset removes the player's personal time so they follow the world again.
                        // It returns before setPlayerTime below, which would otherwise apply the
                        // default 0.
                        player.resetPlayerTime();
                        //Sends Message
                        sender.sendMessage(ChatColor.YELLOW + "Your time has been set to the same time as the World.");
                        return true;
                    }
                    else {
                        //Sends Error Message
                        sender.sendMessage(ChatColor.RED + "Unknown argument '" + args[0] + "'");
                        sender.sendMessage(ChatColor.RED + "Usage: /p [Morning|Day|Midday|Noon|AfterNoon etc] [-l]");
                        // Returning here keeps an unrecognised name from setting the player's time
                        // to the default 0.
                        return true;
                    }
                    //Sets Players Time relative to the World's time, offset so that it is that time now
                    player.setPlayerTime(time - world.getTime(), true);
                    //Sends Message - Is Set
                    sender.sendMessage(ChatColor.YELLOW + "Your Time has been set to " + ChatColor.RED + timeName + ChatColor.YELLOW + "on " + ChatColor.GOLD + world.getName());
                }
                else {
                    //Sends Message
                    sender.sendMessage(ChatColor.RED + "Sorry, you don't have Permission to set your own Time");
                }
            }
            else if (args.length == 2){
                //Checks Permission
                if ((sender.hasPermission("TWC.time.playertime") && sender.hasPermission("TWC.time.playertime.lock")) || sender.hasPermission("TWC.*") || sender.isOp()){
                    // The permission test above needs both playertime permissions together, or
                    // TWC.*, or op. It runs before this flag check, so an unpermitted player is
                    // refused even when the flag is wrong.
                    if (args[1].equalsIgnoreCase("-l")){
                        //Gets World Player is in
                        World world = player.getWorld();
                        if (world == null) {
                            //Sends Error Message
                            sender.sendMessage(ChatColor.RED + "The world '" + args[0] + "' doesn't exist or you Spelt it wrong.");
                            return true;
                        }
                        //Checking the String and picking correct Time
                        long time = 0;
                        String timeName = "Unknown ";
                        if (args[0].equalsIgnoreCase("morning")){
                            time = 0;
                            timeName = "Morning ";
                        }
                        else if (args[0].equalsIgnoreCase("day")){
                            time = 2000;
                            timeName = "Day ";
                        }
                        else if (args[0].equalsIgnoreCase("midday")){
                            time = 6000;
                            timeName = "Midday ";
                        }
                        else if (args[0].equalsIgnoreCase("noon")){
                            time = 6000;
                            timeName = "Noon ";
                        }
                        else if (args[0].equalsIgnoreCase("afternoon")){
                            time = 8000;
                            timeName = "Afternoon ";
                        }
                        else if (args[0].equalsIgnoreCase("evening")){
                            time = 12000;
                            timeName = "Evening ";
                        }
                        else if (args[0].equalsIgnoreCase("sunset")){
                            time = 13000;
                            timeName = "Sunset ";
                        }
                        else if (args[0].equalsIgnoreCase("dusk")){
                            time = 13500;
                            timeName = "Dusk ";
                        }
                        else if (args[0].equalsIgnoreCase("night")){
                            time = 14000;
                            timeName = "Night ";
                        }
                        else if (args[0].equalsIgnoreCase("midnight")){
                            time = 18000;
                            timeName = "Midnight ";
                        }
                        else if (args[0].equalsIgnoreCase("earlymorning")){
                            time = 20000;
                            timeName = "Earlymorning ";
                        }
                        else if (args[0].equalsIgnoreCase("dawn")){
                            time = 22500;
                            timeName = "Dawn ";
                        }
                        else if (args[0].equalsIgnoreCase("sunrise")){
                            time = 23000;
                            timeName = "Sunrise ";
                        }
                        else {
                            //Sends Error Message
                            sender.sendMessage(ChatColor.RED + "Unknown argument '" + args[0] + "'");
                            sender.sendMessage(ChatColor.RED + "Usage: /p [Morning|Day|Midday|Noon|AfterNoon etc] [-l]");
                            return true;
                        }
                        //Sets Players Time
                        player.setPlayerTime(time, false);
                        //Sends Message - Is Set
                        sender.sendMessage(ChatColor.YELLOW + "Your Time has been locked to " + ChatColor.RED + timeName + ChatColor.YELLOW + "on " + ChatColor.GOLD + world.getName());
                    }
                    else {
                        //Sends Error Message 
                        sender.sendMessage(ChatColor.RED + "Unknown argument '" + args[1] + "'");
                        // Only -l is recognised as a second argument, and anything else is echoed
                        // back in the error above.
                        sender.sendMessage(ChatColor.RED + "Usage: /p [Morning|Day|Midday|Noon|AfterNoon etc] [-l]");
                    }
                }
                else {
                    //Sends Error Message
                    sender.sendMessage(ChatColor.RED + "Sorry, you don't have Permission to set your own Time");
                }
            }
            else if (args.length > 2){
                //Sends Error Message
                sender.sendMessage(ChatColor.RED + "Too many arguments.");
                // Three or more arguments are refused before any permission check, so every
                // player, permitted or not, sees this message.
                sender.sendMessage(ChatColor.RED + "Usage: /p [Morning|Day|Midday|Noon|AfterNoon etc] [-l]");
            }
        }
        return true;
    }
}
