// Stand-in for the Bukkit API (not Bukkit's code): called before a world's thunder changes; cancelled, it changes nothing.
package org.bukkit.event.weather;

public class ThunderChangeEvent {
	private final boolean to;
	private boolean cancelled;

	/**
	 * Takes no world, unlike Bukkit's.
	 */
	public ThunderChangeEvent(boolean to) {
		this.to = to;
	}

	public boolean toThunderState() {
		return to;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
