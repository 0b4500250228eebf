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
        Program.deleteRecursively(new File(Program.getRunexDirectory()));
    }
}
