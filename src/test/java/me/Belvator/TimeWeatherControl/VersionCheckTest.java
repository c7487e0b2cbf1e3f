/*
 * Serves a local RSS feed as the version-check URL and checks two things: that the newer release
 * is logged, and that the version comparison reads the dotted parts as numbers.
 */
package me.Belvator.TimeWeatherControl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import me.Belvator.TimeWeatherControl.VersionCheck.VersionChecker;

import org.junit.jupiter.api.Test;

class VersionCheckTest extends ServerTest {
	@Override
	String configBeforeStart() {
		try {
			// The first item is v1.1. getLatestVersion reads only the first item's title, keeps
			// the word after the last space and strips the leading "v", giving "1.1".
			Files.writeString(folder.resolve("files.rss"), "<rss><channel><title>Files</title>"
					+ "<item><title>TimeWeatherControl v1.1</title></item><item><title>TimeWeatherControl v1.0</title></item></channel></rss>");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		// A file: URI keeps the check off the network. This replaces the base config text, so
		// CheckForLatestVersion is not set to false and the check runs.
		return "VersionCheckURL: " + folder.resolve("files.rss").toUri() + "\n";
	}

	@Test
	void logsANewerVersionFromTheMainThread() throws Exception {
		assertTrue(server.runScheduledTask(5000));
		assertTrue(output.toString().contains("[TWC] New version of TimeWeatherControl available: 1.1. You have version 1.0"));
	}

	@Test
	void comparesTheDottedPartsAsNumbers() {
		VersionChecker checker = new VersionChecker();
		assertTrue(checker.compareVersion("1.1", "1.0"));
		// Compared as numbers, 10 > 9; a plain string comparison would put "1.10" before "1.9".
		assertTrue(checker.compareVersion("1.10", "1.9"));
		assertTrue(checker.compareVersion("1.0.1", "1.0"));
		assertFalse(checker.compareVersion("1.0", "1.0"));
		// A missing part counts as 0, so "1.0" and "1.0.0" are equal, and equal is not newer.
		assertFalse(checker.compareVersion("1.0", "1.0.0"));
		assertFalse(checker.compareVersion("0.9", "1.0"));
	}
}
