package me.Belvator.TimeWeatherControl.WeatherCommands.WeatherListener;

import me.Belvator.TimeWeatherControl.TimeWeatherControlMain;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.ThunderChangeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;

public class WeatherListener implements Listener {
	//Cancels a change to rain while WeatherD (/tweather) is false
	@EventHandler
	public void onWeatherChange(WeatherChangeEvent event) {
		if (event.toWeatherState() && !TimeWeatherControlMain.plugin.getConfig().getBoolean("WeatherD")) {
			event.setCancelled(true);
		}
	}

	//Cancels a change to thunder while ThunderD (/tthunder) is false
	@EventHandler
	public void onThunderChange(ThunderChangeEvent event) {
		if (event.toThunderState() && !TimeWeatherControlMain.plugin.getConfig().getBoolean("ThunderD")) {
			event.setCancelled(true);
		}
	}
}
