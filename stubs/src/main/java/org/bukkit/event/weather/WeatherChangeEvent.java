// Stand-in for the Bukkit API (not Bukkit's code): called before a world's weather changes; cancelled, it changes nothing.
package org.bukkit.event.weather;

public class WeatherChangeEvent {
	private final boolean to;
	private boolean cancelled;

	/**
	 * Takes no world, unlike Bukkit's.
	 */
	public WeatherChangeEvent(boolean to) {
		this.to = to;
	}

	public boolean toWeatherState() {
		return to;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
