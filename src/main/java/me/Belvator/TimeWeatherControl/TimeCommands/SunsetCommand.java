/*
 * Handles the sunset command by setting a world's time to 13000 ticks and broadcasting the change
 * to everyone online. onCommand first splits on sender type: the console must name a world, while
 * a player may leave it out to act on their own world. Within each branch the argument count picks
 * the path. Permission checks gate every player path, and an unknown world name ends the call with
 * an error before any time is changed. With the optional second argument -l, matched in any case,
 * the same setTime call runs and the broadcast reads "locked to" instead of "set to".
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

public class SunsetCommand implements CommandExecutor {
    TimeWeatherControlMain plugin;
    @SuppressWarnings("deprecation")
    public SunsetCommand(TimeWeatherControlMain instance){
        this.plugin = instance;
    }
    /**
     * Always returns true, so Bukkit never prints the command's usage text and every error goes
     * out through sendMessage. A sender that is neither console nor player matches neither branch
     * and gets no reply.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The console has no world of its own, so a world name is required here and no permission
        // is checked.
        if (sender instanceof ConsoleCommandSender){
            if (args.length == 0){
                //Displays error to Console
                sender.sendMessage("Too little arguments.");
                sender.sendMessage("Usage: /sunset [World] [-l]");
            }
            else if (args.length == 1){
                //Checks if World is valid
                World world = sender.getServer().getWorld(args[0]);
                // getWorld gives null for an unknown name, and returning here keeps setTime and
                // getName from being called on it.
                if (world == null) {
                    sender.sendMessage("The world '" + args[0] + "' doesn't exist or you Spelt it wrong.");
                    return true;
                }
                //Changes Time 
                world.setTime(13000);
                //Sends message to Chat/log
                Bukkit.broadcastMessage(ChatColor.YELLOW + "The Time has been set to " + ChatColor.RED + "Sunset " + ChatColor.YELLOW + "on " + ChatColor.GOLD + world.getName());
            }
            else if (args.length == 2){
                //Checks if person is trying to Lock the Time
                if (args[1].equalsIgnoreCase("-l")){
                    //Checks if World is valid
                    World world = sender.getServer().getWorld(args[0]);
                    // The flag is matched before the world is looked up, so a wrong flag is
                    // reported as an unknown argument even when the world name is also wrong; this
                    // null check runs only with -l.
                    if (world == null) {
                        sender.sendMessage("The world '" + args[0] + "' doesn't exist or you Spelt it wrong.");
                        return true;
                    }
                    //Changes Time
                    world.setTime(13000);
                    //Sends Message to Chat/Log
                    Bukkit.broadcastMessage(ChatColor.YELLOW + "The Time has been locked to " + ChatColor.RED + "Sunset " + ChatColor.YELLOW + "on " + ChatColor.GOLD + world.getName());
                }
                else {
                    //Sends Error message to Console
                    sender.sendMessage("Unknown argument!");
                    sender.sendMessage("Usage: /sunset [World] [-l]");
                }
            }
            else if (args.length > 2){
                //Sends Error message to Console if too many arguments are put
                sender.sendMessage("Too many arguments.");
                // Together with the cases above, this gives every argument count exactly one kind
                // of reply.
                sender.sendMessage("Usage: /sunset [World] [-l]");
            }
        }
        else if (sender instanceof Player){
            // With no arguments the player acts on the world they stand in. Any one of the listed
            // permissions passes, including TWC.time.sunset.<name> built from the current world's
            // name, so access can be granted world by world.
            if (args.length == 0){
                //Checks Permission 
                if (sender.hasPermission("TWC.local.sunset") ||sender.hasPermission("TWC.time.local.*") || sender.hasPermission("TWC.time.sunset." + ((Player)sender).getWorld().getName()) || sender.hasPermission("TWC.*") || sender.isOp()){
                    //Gets Players current World
                    Player player = (Player) sender;
                    World world = player.getWorld();
                    //Changes Time 
                    world.setTime(13000);
                    //Sends Message
                    Bukkit.broadcastMessage(ChatColor.YELLOW + "The Time has been set to " + ChatColor.RED + "Sunset " + ChatColor.YELLOW + "on " + ChatColor.GOLD + world.getName());
                }
                else {
                    //Sends Error message
                    sender.sendMessage(ChatColor.RED + "Sorry, you don't have Permission to make it Sunset here");
                }
            }
            else if (args.length == 1){
                //Checks Permission
                if (sender.hasPermission("TWC.worlds.sunset") || sender.hasPermission("TWC.time.worlds.*") || sender.hasPermission("TWC.time.sunset.worlds." + args[0]) || sender.hasPermission("TWC.*") || sender.isOp()){
                    //Gets World
                    World world = sender.getServer().getWorld(args[0]);
                    // The permission test above builds TWC.time.sunset.worlds.<arg> from the raw
                    // argument before this lookup. A player without permission is refused even for
                    // a world that does not exist, and only permitted players reach this not-found
                    // message.
                    if (world == null){
                        //Sends Error Message
                        sender.sendMessage(ChatColor.RED + "The world '" + args[0] + "' doesn't exist or you Spelt it wrong!");
                        return true;
                    }
                    //Sets Time
                    world.setTime(13000);
                    //Sends Message
                    Bukkit.broadcastMessage(ChatColor.YELLOW + "The Time has been set to " + ChatColor.RED + "Sunset " + ChatColor.YELLOW + "on " + ChatColor.GOLD + world.getName());
                }
                else {
                    //Sends Error Message
                    sender.sendMessage(ChatColor.RED + "Sorry, you don't have Permission to make it Sunset on " + ChatColor.GOLD + args[0]);
                }
            }
            else if (args.length == 2){
                //Checks Permission
                if (sender.hasPermission("TWC.worlds.sunset") || sender.hasPermission("TWC.time.worlds.*") || sender.hasPermission("TWC.time.sunset.worlds." + args[0]) || sender.hasPermission("TWC.*") || sender.isOp() && sender.hasPermission("TWC.time.lock")){
                    //Checks to see if they want to lock the time
                    if (args[1].equalsIgnoreCase("-l")){
                        //Gets World
                        World world = sender.getServer().getWorld(args[0]);
                        // In the permission test above, && binds tighter than ||, so TWC.time.lock
                        // is tested only together with isOp(); any of the first four permissions
                        // alone lets the player reach this point. The flag is checked only after
                        // permission, so an unpermitted player gets the permission refusal even
                        // with a wrong flag.
                        if (world == null){
                            //Sends Error Message
                            sender.sendMessage(ChatColor.RED + "The world '" + args[0] + "' doesn't exist or you Spelt it wrong.");
                            return true;
                        }
                        //Sets the Time
                        world.setTime(13000);
                        //Sends Message
                        Bukkit.broadcastMessage(ChatColor.YELLOW + "The Time has been locked to " + ChatColor.RED + "Sunset " + ChatColor.YELLOW + "on " + ChatColor.GOLD + world.getName());
                    }
                    else {
                        //Sends Error Message
                        sender.sendMessage(ChatColor.RED + "Unknown argument '" + args[1] + "'");
                        sender.sendMessage(ChatColor.RED + "Usage: /sunset [World] [-l]");
                    }
                }
                else {
                    //Sends Error Message
                    sender.sendMessage(ChatColor.RED + "Sorry, you don't have Permission to lock it to Sunset on " + ChatColor.GOLD +args[0]);
                }
            }
            else if (args.length > 2){
                //Sends Error Message
                sender.sendMessage(ChatColor.RED + "Too many arguments.");
                // Three or more arguments are refused before any permission check, so every player
                // sees this usage message.
                sender.sendMessage(ChatColor.RED + "Usage: /sunset [World] [-l]");
            }
        }
        return true;
    }
}
