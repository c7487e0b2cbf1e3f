/*
 * Drives the time commands through the server and checks each command's tick value, permission
 * nodes, lock flag, clock readout and player time. It also checks the pure tick-to-clock
 * conversion in TimeCommandsMain.getTimeString directly.
 */
package me.Belvator.TimeWeatherControl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class TimeCommandsTest extends ServerTest {
	@ParameterizedTest
	@CsvSource({ "morning,0,Morning", "day,2000,Day", "midday,6000,Midday", "noon,6000,Noon",
			"afternoon,8000,Afternoon", "evening,12000,Evening", "sunset,13000,Sunset", "dusk,13500,Dusk",
			"night,14000,Night", "midnight,18000,Midnight", "earlymorning,20000,Earlymorning", "dawn,22500,Dawn",
			"sunrise,23000,Sunrise" })
	void setsTheTimeOfDay(String command, long ticks, String name) {
		// Each entry is split at '|' into the text appended to the command and the verb expected
		// in the reply ("set" or "locked").
		for (String form : new String[] { " world_nether|set", " world_nether -l|locked" }) {
			// Moving the time to 100 first means even morning (tick 0) shows a real change in the
			// world's state line.
			run("tset world_nether 100");
			String[] typed = form.split("\\|");
			assertTrue(run(command + typed[0]).contains("The Time has been " + typed[1] + " to " + name + " on world_nether"));
			assertTrue(state("world_nether").startsWith("world_nether: time " + ticks + ","));
		}
	}

	@Test
	void playerNeedsPermission() {
		// TWC.local.dusk allows dusk in Steve's own world but not with a world named. Locking a
		// named world needs more again, until TWC.worlds.dawn is granted.
		assertTrue(run("@Steve dusk").contains("Sorry, you don't have Permission to make it Dusk here"));
		run("perm Steve TWC.local.dusk");
		assertTrue(run("@Steve dusk world").contains("Sorry, you don't have Permission to make it Dusk on world"));
		assertTrue(run("@Steve dusk").contains("[Steve] The Time has been set to Dusk on world"));
		assertTrue(run("@Steve dawn world -l").contains("Sorry, you don't have Permission to lock it to Dawn on world"));
		run("perm Steve TWC.worlds.dawn");
		assertTrue(run("@Steve dawn world -l").contains("[Steve] The Time has been locked to Dawn on world"));
		assertTrue(state("world").startsWith("world: time 22500,"));
		run("perm Alex TWC.time.lock", "op Alex");
		assertTrue(run("@Alex night world -l").contains("The Time has been locked to Night on world"));
		// A third argument other than "-l" is rejected by name.
		assertTrue(run("@Alex night world -x").contains("Unknown argument '-x'"));
	}

	@ParameterizedTest
	@CsvSource({ "morning,Morning", "day,Day", "midday,Midday", "noon,Noon", "afternoon,Afternoon", "evening,Evening",
			"sunset,Sunset", "dusk,Dusk", "night,Night", "midnight,Midnight", "earlymorning,Earlymorning", "dawn,Dawn",
			"sunrise,Sunrise" })
	void perWorldPermissionIsForTheNamedWorld(String command, String name) {
		// The node TWC.time.<command>.worlds.world_nether allows both the plain and the locked
		// form, but only on world_nether.
		run("perm Steve TWC.time." + command + ".worlds.world_nether");
		assertTrue(run("@Steve " + command + " world").contains("Sorry, you don't have Permission to make it " + name + " on world"));
		assertTrue(run("@Steve " + command + " world -l").contains("Sorry, you don't have Permission to lock it to " + name + " on world"));
		assertTrue(run("@Steve " + command + " world_nether").contains("[Steve] The Time has been set to " + name + " on world_nether"));
		assertTrue(run("@Steve " + command + " world_nether -l").contains("[Steve] The Time has been locked to " + name + " on world_nether"));
	}

	@Test
	void consoleNeedsAKnownWorldAndAtMostTheLock() {
		assertTrue(run("evening").contains("Usage: /evening [World] [-l]"));
		assertTrue(run("evening nowhere").contains("The world 'nowhere' doesn't exist"));
		assertTrue(run("evening world -l extra").contains("Too many arguments."));
		// The time is still 0 after all three failures, so none of them changed the world.
		assertTrue(state("world").startsWith("world: time 0,"));
	}

	@Test
	void tellsTheTime() {
		// 13500 ticks gives (13 + 6) % 24 = 19 hours and 500 * 60 / 1000 = 30 minutes, so 19:30.
		run("tset world 13500");
		assertTrue(run("time world").contains("Current Time on world: 19:30"));
		// world_nether was never changed, so it stays at tick 0, which reads 06:00.
		assertTrue(run("current world_nether").contains("Current Time on world_nether: 06:00"));
		run("op Steve");
		assertTrue(run("@Steve time").contains("[Steve] Current Time: 19:30"));
		assertTrue(run("time nowhere").contains("The world 'nowhere' doesn't exist"));
	}

	@Test
	void timeStringWrapsAfterMidnight() {
		assertEquals("06:00", TimeCommandsMain.getTimeString(0));
		assertEquals("12:00", TimeCommandsMain.getTimeString(6000));
		// For 17999: 17 + 6 = 23 hours, and 999 * 60 / 1000 = 59.94 is truncated to 59.
		assertEquals("23:59", TimeCommandsMain.getTimeString(17999));
		// For 18000: (18 + 6) % 24 wraps the hour to 0.
		assertEquals("00:00", TimeCommandsMain.getTimeString(18000));
		assertEquals("05:59", TimeCommandsMain.getTimeString(23999));
		// For 1250: 1 + 6 = 7 hours, and 250 * 60 / 1000 = 15 minutes.
		assertEquals("07:15", TimeCommandsMain.getTimeString(1250));
	}

	@Test
	void tsetTakesTicksFrom0To24000() {
		// 24000 is the inclusive upper bound. The state line is not checked here.
		assertTrue(run("tset world 24000").contains("The Time has been set to 24000 ticks on world"));
		// Values of 24001, -1 and "soon" are all refused, so the time set by the first line, 7000,
		// survives.
		run("tset world 7000", "tset world 24001", "tset world -1", "tset world soon");
		assertTrue(state("world").startsWith("world: time 7000,"));
		assertTrue(run("@Steve tset world 5").contains("Sorry, You can not set the time through Ticks"));
	}

	@Test
	void setsAPlayersOwnTime() {
		run("op Steve");
		assertTrue(run("@Steve p day").contains("[Steve] Your Time has been set to Day on world"));
		// A relative player time is stored as given for "day": 2000.
		assertEquals("Steve: world world, op true, player time 2000 relative", state("Steve"));
		assertTrue(run("@Steve p night -l").contains("Your Time has been locked to Night on world"));
		assertEquals("Steve: world world, op true, player time 14000 locked", state("Steve"));
		assertTrue(run("@Steve p reset").contains("Your time has been set to the same time as the World."));
		assertEquals("Steve: world world, op true, player time the world's", state("Steve"));
		assertTrue(run("p day").contains("Sorry, You can only set Player Time from In-Game!"));
		assertTrue(run("@Alex p day").contains("Sorry, you don't have Permission to set your own Time"));
		run("tset world 6000", "@Steve p night");
		// With the world at 6000, night (14000) is stored as the relative offset 14000 - 6000 =
		// 8000.
		assertEquals("Steve: world world, op true, player time 8000 relative", state("Steve"));
		run("perm Alex TWC.time.playertime");
		// TWC.time.playertime alone does not allow "-l". After TWC.time.playertime.lock is added,
		// with both nodes held, the lock succeeds.
		assertTrue(run("@Alex p night -l").contains("[Alex] Sorry, you don't have Permission to set your own Time"));
		run("perm Alex TWC.time.playertime.lock");
		assertTrue(run("@Alex p night -l").contains("[Alex] Your Time has been locked to Night on world"));
	}
}
