package rs.update;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;

/**
 * A version number published by the game's site, beside the one stored in the base directory.
 */
public final class Version {

	/** Returned when the site or the stored file can't be read. */
	private static final int UNKNOWN = -1;

	private final String latestAddress;
	private final File currentFile;
	private int latest = UNKNOWN;

	public Version(final String latestAddress, final File currentFile) {
		this.latestAddress = latestAddress;
		this.currentFile = currentFile;
	}

	/** Returns the version the site publishes, read once it answers, or -1 if it can't be read. */
	public int getLatest() {
		if (latest == UNKNOWN) {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(latestAddress).openStream()))) {
				latest = Integer.parseInt(in.readLine().trim());
			} catch (final IOException | RuntimeException exception) {
				System.out.println("Could not read the latest version: " + exception);
			}
		}
		return latest;
	}

	/** Returns the stored version, or -1 if none is stored. */
	public int getCurrent() {
		try {
			return Integer.parseInt(new String(Files.readAllBytes(currentFile.toPath())).trim());
		} catch (final IOException | NumberFormatException exception) {
			return UNKNOWN;
		}
	}

	/** Stores the latest version as the current one. */
	public void markUpToDate() {
		try {
			Files.write(currentFile.toPath(), String.valueOf(getLatest()).getBytes());
		} catch (final IOException exception) {
			exception.printStackTrace();
		}
	}
}
