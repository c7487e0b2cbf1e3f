/*
 * Reports a world's current time, formatted by TimeCommandsMain.getTimeString, only to the sender
 * who asked; nothing is broadcast and no world is changed. The console must name a world, while a
 * player may leave it out to read their own world. Permission checks gate both player forms.
 */
package me.Belvator.TimeWeatherControl.TimeCommands.TimeChecker;

import me.Belvator.TimeWeatherControl.TimeCommandsMain;
import me.Belvator.TimeWeatherControl.TimeWeatherControlMain;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CheckTimeCommand implements CommandExecutor {
    TimeWeatherControlMain plugin;
	@SuppressWarnings("deprecation")
    public CheckTimeCommand(TimeWeatherControlMain instance){
        this.plugin = instance;
    }
    /**
     * Returns true on every path, so Bukkit's own usage text never appears, and the usage lines
     * sent for a wrong argument count name both the /time and /current forms. A sender that is
     * neither console nor player gets no reply.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof ConsoleCommandSender){
            if (args.length == 0){
                //Sends Console Error Message
                sender.sendMessage("Too little arguments.");
                sender.sendMessage("Usage: /time [World]");
                sender.sendMessage("Usage: /current [World]");
            }
            else if (args.length == 1){
                //Check if World is valid
                World world = sender.getServer().getWorld(args[0]);
                // getWorld gives null for an unknown name, and returning here avoids calling
                // getTime on it.
                if (world == null) {
                    //Sends Error Message to Console
                    sender.sendMessage("The world '" + args[0] + "' doesn't exist or you Spelt it wrong.");
                    return true;
                }
                //Sends Message to Console
                sender.sendMessage(ChatColor.YELLOW + "Current Time on " + world.getName() + ": " + TimeCommandsMain.getTimeString(world.getTime()));
            }
            else if (args.length >= 2){
                //Sends Console Error Message
                sender.sendMessage("Too many arguments.");
                // Two or more arguments are refused, because this command takes no optional flag.
                sender.sendMessage("Usage: /time [World]");
                sender.sendMessage("Usage: /current [World]");
            }
        }
        else if (sender instanceof Player){
            // None of the permissions checked for this case contains a world name, so a permitted
            // player can read the time of whatever world they are in.
            if (args.length == 0){
                //Checks Permission
                if (sender.hasPermission("TWC.local.checktime") || sender.hasPermission("TWC.time.local.*") || sender.hasPermission("TWC.*") || sender.isOp()){
                    //Gets Players World
                    Player player = (Player)sender;
                    // The player's own world supplies the time, so no name lookup or null check is
                    // needed on this path.
                    World world = player.getWorld();
                    //Sends Message with Time
                    sender.sendMessage(ChatColor.YELLOW + "Current Time: " + ChatColor.RED + TimeCommandsMain.getTimeString(world.getTime()));
                }
                else {
                    //Sends Error Message
                    sender.sendMessage(ChatColor.RED + "Sorry, you don't have Permission to check the Time");
                }
            }
            else if (args.length == 1){
                //Checks Permission
                if (sender.hasPermission("TWC.worlds.checktime") || sender.hasPermission("TWC.time.worlds.*") || sender.hasPermission("TWC.*") || sender.isOp()){
                    //Gets World
                    World world = sender.getServer().getWorld(args[0]);
                    // Permission is checked before the lookup, so only a permitted player learns
                    // whether the named world exists.
                    if (world == null) {
                        //Sends Error Message
                        sender.sendMessage(ChatColor.RED + "The world '" + args[0] + "' doesn't exist or you Spelt it wrong!");
                        return true;
                    }
                    //Sends Time with Message
                    sender.sendMessage(ChatColor.YELLOW + "Current Time on " + ChatColor.GOLD + world.getName() + ChatColor.YELLOW + ": " + ChatColor.RED + TimeCommandsMain.getTimeString(world.getTime()));
                }
                else {
                    //Sends Error Message
                    sender.sendMessage(ChatColor.RED + "Sorry, you don't have Permission to check the Time " + ChatColor.GOLD + args[0]);
                }
            }
            else if (args.length >= 2){
                //Sends Error Message
                sender.sendMessage(ChatColor.RED + "Too many arguments.");
                sender.sendMessage(ChatColor.RED + "Usage: /time [World]");
                sender.sendMessage(ChatColor.RED + "Usage: /current [World]");
            }
        }
        return true;
    }
}
