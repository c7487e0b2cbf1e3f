/*
 * Covers the plug-in's own commands: reloading the config, and the about and help pages.
 */
package me.Belvator.TimeWeatherControl;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class MainCommandsTest extends ServerTest {
	@Test
	void reloadReadsTheConfigFromDisk() throws Exception {
		// The whole file is replaced by a single key. After reloadtwc, the rain command must use
		// 100 ticks instead of the default 6000.
		Files.writeString(config(), "Duration: 100\n");
		assertTrue(run("reloadtwc").contains("[TWC] Reloaded the Config!"));
		run("rain world");
		assertTrue(state("world").contains("weather duration 100,"));
	}

	@Test
	void aboutAndHelp() {
		String about = run("@Steve twc", "op Steve", "@Steve twc");
		assertTrue(about.startsWith("[Steve] TimeWeatherControl\n"));
		assertTrue(about.contains("Author: [Belvator]") && about.contains("Website: http"));
		String help = run("twc help");
		assertTrue(help.contains("/morning [World] [-l] - Make the Time Morning") && help.contains("Type /twc help2"));
		// "timeweathercontrol" is the same command as "twc", and "help2" holds the weather lines.
		assertTrue(run("timeweathercontrol help2").contains("/storm [World] [Duration] - Make the Weather Stormy"));
		assertTrue(run("twc help help2").contains("Too many Arguments!"));
	}
}
