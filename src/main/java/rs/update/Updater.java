package rs.update;

/**
 * Brings one downloaded file up to date with the game's site.
 */
public interface Updater {

	/** Returns the latest and the stored version of the file. */
	Version getVersion();

	/** Downloads the file from the site, and returns whether that worked. */
	boolean update();
}
