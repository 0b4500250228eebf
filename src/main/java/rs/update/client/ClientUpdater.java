package rs.update.client;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import rs.update.Directories;
import rs.update.Updater;
import rs.update.Version;

/**
 * Downloads the game client from the site named by the update.url setting into the base
 * directory, as client.jar beside its version file client.version.
 */
public final class ClientUpdater implements Updater {

	/** The game's site, with a trailing slash; -Dupdate.url= points it elsewhere. */
	private final String site = System.getProperty("update.url", "https://update.example/");

	private final String fileName;
	private final Version version;

	public ClientUpdater(final String name) {
		this.fileName = name.toLowerCase();
		this.version = new Version(site + fileName + ".version",
				new File(Directories.getBaseDirectory() + fileName + ".version"));
	}

	@Override
	public Version getVersion() {
		return version;
	}

	@Override
	public boolean update() {
		try (InputStream in = new URL(site + fileName + ".jar").openStream()) {
			Files.copy(in, new File(Directories.getBaseDirectory() + fileName + ".jar").toPath(),
					StandardCopyOption.REPLACE_EXISTING);
			return true;
		} catch (final IOException exception) {
			System.out.println("Could not download the client: " + exception);
			return false;
		}
	}
}
