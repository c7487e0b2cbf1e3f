package me.Belvator.TimeWeatherControl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in server in a temporary folder, loading the plug-in from the test class path as from its jar. */
abstract class ServerTest {
	/**
	 * A fresh folder per test, so no config or world state carries between tests.
	 */
	@TempDir
	Path folder;
	final ByteArrayOutputStream output = new ByteArrayOutputStream();
	Server server;

	/** What the server's config.yml holds before the plug-in loads: no version check, so no test leaves this machine. */
	String configBeforeStart() {
		return "CheckForLatestVersion: false\n";
	}

	@BeforeEach
	void start() throws Exception {
		// The config is written before loadPlugin so that the plug-in reads it on enable.
		Files.createDirectories(config().getParent());
		Files.writeString(config(), configBeforeStart());
		server = new Server(folder.toFile(), new PrintStream(output, true));
		server.loadPlugin(getClass().getClassLoader());
	}

	Path config() {
		return folder.resolve("plugins/TimeWeatherControl/config.yml");
	}

	/** Types the lines at the console; returns what they printed. */
	String run(String... lines) {
		// Reset first, so startup text and earlier calls are never returned.
		output.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return output.toString();
	}

	/** The console's list line of a world or a player. */
	String state(String name) {
		// orElseThrow fails the test when no line starts with that name.
		return run("list").lines().filter(line -> line.startsWith(name + ":")).findFirst().orElseThrow();
	}
}
