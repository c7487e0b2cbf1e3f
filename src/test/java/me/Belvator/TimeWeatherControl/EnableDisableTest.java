/*
 * Loads the plug-in through ServerTest and checks two things: that every command name gets an
 * answer from the plug-in, and that the config defaults reach disk at load while changed values
 * are saved on stop.
 */
package me.Belvator.TimeWeatherControl;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class EnableDisableTest extends ServerTest {
	@ParameterizedTest
	@CsvSource(delimiter = '|', value = { "sun|Usage: /sun", "rain|Usage: /rain", "storm|Usage: /storm",
			"thunder|Usage: /thunder", "morning|Usage: /morning", "day|Usage: /day", "midday|Usage: /midday",
			"noon|Usage: /noon", "afternoon|Usage: /afternoon", "evening|Usage: /evening", "sunset|Usage: /sunset",
			"dusk|Usage: /dusk", "night|Usage: /night", "midnight|Usage: /midnight",
			"earlymorning|Usage: /earlymorning", "dawn|Usage: /dawn", "sunrise|Usage: /sunrise", "time|Usage: /time",
			"current|Usage: /current", "tset|Usage: /tset", "p|only set Player Time from In-Game",
			"reloadtwc|Reloaded the Config", "tweather|Weather is currently set to True.",
			"tthunder|Thunder is currently set to True.", "timeweathercontrol|Current Version: 1.0",
			"twc|Current Version: 1.0" })
	void everyCommandReachesItsExecutor(String command, String answer) {
		// Only a fragment of each reply is matched. For "p" the console is told player time can
		// only be set in game, which still proves the command reached the plug-in.
		assertTrue(run(command).contains(answer));
	}

	@Test
	void writesTheDefaultsAndSavesTheConfigOnStop() throws Exception {
		// Before the start, the file held only "CheckForLatestVersion: false", so the other keys
		// must have been written by the plug-in. "VersionCheckURL: " is matched as a prefix only.
		String written = Files.readString(config());
		for (String line : new String[] { "CheckForLatestVersion: false", "WeatherD: true", "ThunderD: true", "Duration: 6000", "VersionCheckURL: " }) {
			assertTrue(written.contains(line), line);
		}
		// Toggling thunder and then stopping must leave "ThunderD: false" in the file, which shows
		// the in-memory config is saved on disable.
		String printed = run("tthunder false", "stop");
		assertTrue(printed.contains("[TWC] v1.0 has been Disabled!"));
		assertTrue(Files.readString(config()).contains("ThunderD: false"));
	}
}
