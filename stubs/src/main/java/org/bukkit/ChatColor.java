// Stand-in for the Bukkit API (not Bukkit's code): the chat colours the plug-in uses, each as its colour code.
package org.bukkit;

public enum ChatColor {
	/**
	 * Bukkit's ChatColor has more colours and formats.
	 */
	AQUA('b'), DARK_GRAY('8'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), WHITE('f'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
