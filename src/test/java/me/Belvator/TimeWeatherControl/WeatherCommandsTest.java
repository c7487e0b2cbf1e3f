/*
 * Runs the weather commands through the server and reads each world's state line to check storm,
 * thunder and durations. It also covers the player permission nodes and the WeatherD and ThunderD
 * toggles, whose cancellations go through WeatherListener.
 */
package me.Belvator.TimeWeatherControl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class WeatherCommandsTest extends ServerTest {
	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
			"storm world|Stormy on world|storm true, thundering true, weather duration 6000, thunder duration 6000",
			"thunder world 700|Thundering on world for 700 ticks!|storm true, thundering true, weather duration 700, thunder duration 700",
			"rain world 500|Rainy on world for 500 ticks!|storm true, thundering false, weather duration 500, thunder duration 0" })
	void setsTheWeather(String command, String broadcast, String weather) {
		assertTrue(run(command).contains("The Weather has been set to " + broadcast));
		// The time stays 0 because weather commands never touch it.
		assertEquals("world: time 0, " + weather, state("world"));
	}

	@Test
	void sunClearsStormAndThunder() {
		run("storm world");
		assertTrue(run("sun world 300").contains("The Weather has been set to Sunny on world for 300 ticks!"));
		// /storm had written 6000 to both durations, and /sun rewrites only the weather duration,
		// so the thunder duration is still 6000.
		assertEquals("world: time 0, storm false, thundering false, weather duration 300, thunder duration 6000", state("world"));
	}

	@Test
	void playerNeedsPermission() {
		assertTrue(run("@Steve storm").contains("[Steve] Sorry, you don't have Permission to make it Stormy here"));
		run("perm Steve TWC.local.storm");
		// "nether" names no world, yet the reply is about permission, because the node check runs
		// first.
		assertTrue(run("@Steve storm nether").contains("Sorry, you don't have Permission to make it Stormy on nether"));
		assertTrue(run("@Steve storm").contains("[Steve] The Weather has been set to Stormy on world"));
		assertTrue(run("@Alex sun world 20").contains("Sorry, you don't have Permission to make it Sunny on world"));
		run("op Alex");
		// Being an operator passes every node check, including the duration form.
		assertTrue(run("@Alex sun world 20").contains("Sunny on world for 20 ticks!"));
		assertTrue(state("world").contains("storm false, thundering false, weather duration 20"));
	}

	@ParameterizedTest
	@CsvSource({ "sun,Sunny", "rain,Rainy", "storm,Stormy", "thunder,Thundering" })
	void perWorldPermissionIsForTheNamedWorld(String command, String name) {
		run("perm Steve TWC.weather." + command + ".worlds.world_nether");
		assertTrue(run("@Steve " + command + " world").contains("Sorry, you don't have Permission to make it " + name + " on world"));
		// The per-world node covers only the world it names, for each of the four weather
		// commands.
		assertTrue(run("@Steve " + command + " world_nether").contains("[Steve] The Weather has been set to " + name + " on world_nether"));
	}

	@Test
	void consoleNeedsAKnownWorldAndAtMostADuration() {
		assertTrue(run("sun").contains("Usage: /sun [World] [Duration]"));
		assertTrue(run("storm nowhere").contains("The world 'nowhere' doesn't exist"));
		assertTrue(run("storm world 10 20").contains("Too many arguments."));
		// None of the failed console calls started a storm.
		assertTrue(state("world").contains("storm false"));
	}

	@Test
	void tweatherFalseBlocksRainOnly() {
		// The command still broadcasts "Rainy", but WeatherListener cancels the change, so the
		// storm stays false.
		assertTrue(run("tweather false", "rain world").contains("Rainy on world"));
		assertTrue(state("world").contains("storm false"));
		run("tweather true", "rain world");
		assertTrue(state("world").contains("storm true"));
		// With WeatherD false, clearing still works, because only changes to rain are cancelled.
		run("tweather false", "sun world");
		assertTrue(state("world").contains("storm false"));
	}

	@Test
	void tthunderFalseBlocksThunderOnly() {
		run("tthunder false", "thunder world");
		// Rain goes through while the thunder change is cancelled, so the world has storm without
		// thunder.
		assertTrue(state("world").contains("storm true, thundering false"));
		run("tthunder true", "thunder world");
		assertTrue(state("world").contains("storm true, thundering true"));
	}

	@Test
	void toggleBranches() {
		assertTrue(run("tweather true").contains("Weather is already set to True!"));
		assertTrue(run("tthunder maybe").contains("Wrong Arguments!"));
		assertTrue(run("tweather true false").contains("Too many Arguments!"));
		// Steve is refused until he is granted TWC.tweather.change, and that node lets him toggle
		// the weather setting.
		assertTrue(run("@Steve tthunder false").contains("[Steve] Sorry, you do not have Permission for this!"));
		run("perm Steve TWC.tweather.change");
		assertTrue(run("@Steve tweather false").contains("[Steve] Weather has been set to False!"));
		assertTrue(run("tweather").contains("Weather is currently set to False."));
	}
}
