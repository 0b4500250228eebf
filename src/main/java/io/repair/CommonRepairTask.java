package io.repair;

import io.Program;

import java.io.File;

import rs.update.Directories;

/**
 * The repair common to every error: the launcher's downloaded client and its stored version are
 * removed, so the next Play fetches a fresh client.
 */
public final class CommonRepairTask extends RepairTask {

    @Override
    public final void execute() {
        // Delete the launcher's folder in the users home directory via our Program class
        Program.deleteRecursively(new File(Directories.getBaseDirectory()));
    }
}
