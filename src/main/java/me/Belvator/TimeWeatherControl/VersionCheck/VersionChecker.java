package me.Belvator.TimeWeatherControl.VersionCheck;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import me.Belvator.TimeWeatherControl.TimeWeatherControlMain;

import org.w3c.dom.Element;

public class VersionChecker {
	//Reads the files feed at VersionCheckURL: the first item's title names the newest file, e.g. "TimeWeatherControl v1.1"
	public String getLatestVersion() throws MalformedURLException {
		URL feed = new URL(TimeWeatherControlMain.plugin.getConfig().getString("VersionCheckURL"));
		try (InputStream in = feed.openStream()) {
			Element item = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("item").item(0);
			if (item == null) {
				return null;
			}
			String title = item.getElementsByTagName("title").item(0).getTextContent().trim();
			return title.substring(title.lastIndexOf(' ') + 1).replaceFirst("^v", "");
		} catch (Exception e) {
			return null;
		}
	}

	//True when latest is newer than current, comparing the dotted parts as numbers
	public boolean compareVersion(String latest, String current) {
		String[] latestParts = latest.split("\\.");
		String[] currentParts = current.split("\\.");
		for (int i = 0; i < Math.max(latestParts.length, currentParts.length); i++) {
			int latestPart = i < latestParts.length ? Integer.parseInt(latestParts[i]) : 0;
			int currentPart = i < currentParts.length ? Integer.parseInt(currentParts[i]) : 0;
			if (latestPart != currentPart) {
				return latestPart > currentPart;
			}
		}
		return false;
	}
}
