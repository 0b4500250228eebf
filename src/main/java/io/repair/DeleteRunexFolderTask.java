package io.repair;

import io.Program;

import java.io.File;

/**
 * getRunexDirectory creates the directory if it is missing, and then the whole tree is removed.
 */
public final class DeleteRunexFolderTask extends RepairTask {

    @Override
    public final void execute() {
        // Delete the /.runex/ directory in the users home directory via our Program class
        String runexDir = Program.getRunexDirectory();
        // null means the folder was missing and could not be created, so there is nothing to delete
        if (runexDir != null) {
            Program.deleteRecursively(new File(runexDir));
        }
    }
}
