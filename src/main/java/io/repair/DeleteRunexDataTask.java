package io.repair;

import io.Program;

import java.io.File;

/**
 * getRunexDataDirectory creates the directory if it is missing, and then the whole tree is
 * removed.
 */
public final class DeleteRunexDataTask extends RepairTask {

    @Override
    public final void execute() {
        // Delete the /.runex-data/ directory in the users home directory via our Program class
        String runexDataDir = Program.getRunexDataDirectory();
        // null means the folder was missing and could not be created, so there is nothing to delete
        if (runexDataDir != null) {
            Program.deleteRecursively(new File(runexDataDir));
        }
    }
}
