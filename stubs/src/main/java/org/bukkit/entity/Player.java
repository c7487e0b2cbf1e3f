// Stand-in for the Bukkit API (not Bukkit's code): a player, their world and their own time.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final World world;
	private Long playerTime;
	private boolean relative;

	public Player(Server server, String name, World world) {
		super(server, name, false);
		this.world = world;
	}

	@Override
	public void sendMessage(String message) {
		// Unlike Bukkit, this stub prints the message on the server, prefixed by the player's
		// bracketed name.
		super.sendMessage("[" + getName() + "] " + message);
	}

	public World getWorld() {
		return world;
	}

	public void setPlayerTime(long time, boolean relative) {
		this.playerTime = time;
		this.relative = relative;
	}

	public void resetPlayerTime() {
		playerTime = null;
	}

	@Override
	public String toString() {
		return getName() + ": world " + world.getName() + ", op " + isOp() + ", player time "
				+ (playerTime == null ? "the world's" : playerTime + (relative ? " relative" : " locked"));
	}
}
