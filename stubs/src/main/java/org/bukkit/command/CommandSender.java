// Stand-in for the Bukkit API (not Bukkit's code): who runs a command. An op has every permission, a non-op only
// what was granted (the stand-in for a permissions plug-in); permission names are not case-sensitive.
package org.bukkit.command;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.bukkit.Server;

public class CommandSender {
	private final Server server;
	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private boolean op;

	protected CommandSender(Server server, String name, boolean op) {
		this.server = server;
		this.name = name;
		this.op = op;
	}

	public void sendMessage(String message) {
		server.print(message);
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission.toLowerCase(Locale.ROOT));
	}

	public void grant(String permission) {
		permissions.add(permission.toLowerCase(Locale.ROOT));
	}
}
