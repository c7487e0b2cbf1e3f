// Stand-in for the Bukkit API (not Bukkit's code): the server console, which has every permission.
package org.bukkit.command;

import org.bukkit.Server;

/**
 * Bukkit's ConsoleCommandSender is an interface.
 */
public class ConsoleCommandSender extends CommandSender {
	public ConsoleCommandSender(Server server) {
		super(server, "CONSOLE", true);
	}
}
