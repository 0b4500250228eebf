package rs.update;

import java.io.File;

/**
 * The launcher's own folder in the user's home, where the downloaded client and its version are
 * kept. It is neither the client's folder nor its data folder, which the repair tool clears
 * separately.
 */
public final class Directories {

	/**
	 * Returns the path of the launcher's folder, ending with the separator so file names can be
	 * appended. The folder is not created here.
	 */
	public static String getBaseDirectory() {
		return System.getProperty("user.home") + File.separator + ".runex-launcher" + File.separator;
	}
}
