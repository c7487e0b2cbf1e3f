package me.Belvator.TimeWeatherControl;

public class TimeCommandsMain {
	//Turns a World time in ticks into the clock time HH:MM; 0 ticks is 06:00, 1000 ticks an hour
	public static String getTimeString(long ticks) {
		long hours = (ticks / 1000 + 6) % 24;
		long minutes = ticks % 1000 * 60 / 1000;
		return String.format("%02d:%02d", hours, minutes);
	}
}
