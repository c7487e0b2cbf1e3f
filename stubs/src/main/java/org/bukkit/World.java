// Stand-in for the Bukkit API (not Bukkit's code): a world's time of day and weather.
package org.bukkit;

import org.bukkit.event.weather.ThunderChangeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.PluginManager;

/**
 * A class here. Bukkit's World is an interface.
 */
public class World {
	private final String name;
	private final PluginManager events;
	private long time;
	private boolean storm;
	private boolean thundering;
	private int weatherDuration;
	private int thunderDuration;

	World(String name, PluginManager events) {
		this.name = name;
		this.events = events;
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = Math.floorMod(time, 24000L);
	}

	public void setStorm(boolean storm) {
		if (storm != this.storm) {
			WeatherChangeEvent event = new WeatherChangeEvent(storm);
			events.callEvent(event);
			if (!event.isCancelled()) {
				this.storm = storm;
			}
		}
	}

	public void setThundering(boolean thundering) {
		if (thundering != this.thundering) {
			ThunderChangeEvent event = new ThunderChangeEvent(thundering);
			events.callEvent(event);
			if (!event.isCancelled()) {
				this.thundering = thundering;
			}
		}
	}

	public void setWeatherDuration(int duration) {
		weatherDuration = duration;
	}

	public void setThunderDuration(int duration) {
		thunderDuration = duration;
	}

	@Override
	public String toString() {
		return name + ": time " + time + ", storm " + storm + ", thundering " + thundering
				+ ", weather duration " + weatherDuration + ", thunder duration " + thunderDuration;
	}
}
