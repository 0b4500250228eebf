package io;

import java.io.File;
import java.net.URISyntaxException;

public class Program {

    /**
     * The URISyntaxException can only come from parsing the guide URI in the RepairFrame
     * constructor. It is printed, and no frame is shown.
     */
    public static void main(String[] args) {
        try {
            // Start the repair tool GUI
            new RepairFrame();

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the path to the .runex directory and also creates the directory if it doesn't exist for some reason
     *
     * @return the path to the .runex directory
     */
    public static String getRunexDirectory() {
        return getOrCreateDirectory(".runex");
    }

    /**
     * Returns the path to the .runex-data directory and also creates the directory if it doesn't exist for some reason
     *
     * @return the path to the .runex-data directory
     */
    public static String getRunexDataDirectory() {
        return getOrCreateDirectory(".runex-data");
    }

    /**
     * Returns the path to the given directory in the users home dir and creates the directory if the given dir doesn't exist
     *
     * @param dir the directory to get or create
     * @return the path to the requested directory
     */
    private static String getOrCreateDirectory(String dir) {
        // Fetch the needed directory system properties
        String userDir = System.getProperty("user.home");
        // The path ends with the separator, e.g. "/home/u/.runex/" on Unix, so callers can append
        // file names directly.
        String FS = System.getProperty("file.separator");

        // Fetch the path to the directory given as parameter
        String runexDir = userDir + FS + dir + FS;

        // File object with that path
        File runex = new File(runexDir);

        // Attempt to create the directory if it doesn't exist
        if (!runex.exists()) {
            // mkdir creates only the last level, so the home directory must already exist. If it
            // fails, null is returned instead of a path.
            if (!runex.mkdir()) {
                return null;
            }
        }

        // Return the requested directory
        return runexDir;
    }

    /**
     * Deletes the given folder and all its files/sub-folders/etc recursively
     *
     * @param f the folder to delete
     * @return true if the folder was successfully deleted, otherwise false
     */
    public static boolean deleteRecursively(File f) {
        // A missing file skips the listing and falls through to f.delete(), which returns false.
        if (f.exists()) {
            File[] files = f.listFiles();
            // listFiles returns null for a plain file or on an I/O error, so a plain file is
            // simply deleted at the end.
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        // Results of child deletions are ignored. One leftover child keeps this
                        // folder non-empty, and the final delete then returns false.
                        deleteRecursively(files[i]);
                    } else {
                        files[i].delete();
                    }
                }
            }
        }
        return f.delete();
    }

}
