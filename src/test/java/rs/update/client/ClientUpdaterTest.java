/*
 * Points update.url at a closed loopback port and checks that ClientUpdater reports -1 for the
 * latest version, returns false from update and writes no client.jar.
 */
package rs.update.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import rs.update.Directories;

/** The updater with the site stopped: the version check and the download fail without throwing. */
class ClientUpdaterTest {

	@TempDir
	Path home;

	@Test
	void unreachableSiteGivesNoVersionAndNoDownload() {
		System.setProperty("user.home", home.toString());
		System.setProperty("update.url", "http://127.0.0.1:9/");
		// The base folder exists first, so the failed download comes from the site and not from a
		// missing folder.
		new File(Directories.getBaseDirectory()).mkdir();
		final ClientUpdater updater = new ClientUpdater("Client");
		assertEquals(-1, updater.getVersion().getLatest());
		assertFalse(updater.update());
		assertFalse(new File(Directories.getBaseDirectory() + "client.jar").exists());
	}
}
