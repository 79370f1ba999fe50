package com.cyrevan.perfection;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

public final class UpdateState {
	public static boolean updateAvailable = false;
	static String currentVersion = "1.3";
	static String latestVersion = "replacedInCheckForUpdates";

	public static void checkForUpdates() {
		try {
			// The system property update.url points the check at another server, such as a local one.
			final URL versionUrl = new URL(System.getProperty("update.url",
					"https://updates.example/version.txt"));
			BufferedReader in = new BufferedReader(new InputStreamReader(
					versionUrl.openStream()));

			// Only the first line is compared. Any text other than currentVersion marks an update
			// as available; an empty response does not.
			String inputLine = in.readLine();
			in.close();

			if (inputLine != null && !currentVersion.equals(inputLine)) {

				latestVersion = inputLine;
				updateAvailable = true;
			}
			
		} catch (final Exception e) {
			// On any failure updateAvailable and latestVersion keep their previous values.
			System.err.println(e);
		}
	}
}
