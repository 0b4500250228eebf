package io;

import io.repair.CommonRepairTask;
import io.repair.DeleteRunexDataTask;
import io.repair.DeleteRunexFolderTask;
import io.repair.RepairTask;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

/**
 * Picks the task list from a single check: whether "Other" is selected.
 */
final class StartRepairListener implements ActionListener {

    private final JRadioButton otherButton;
    private final RepairFrame frame;

    StartRepairListener(RepairFrame repairFrame, JRadioButton otherButton, RepairFrame frame) {
        this.otherButton = otherButton;
        // The frame becomes the owner of the confirmation and result dialogs.
        this.frame = frame;
    }

    /**
     * Tasks run in array order, so the common task always follows the directory deletions.
     */
    @Override
    public final void actionPerformed(ActionEvent e) {
        /**
         * For every error we delete the runex folder in the home dir. If the user selected 'other'
         * we also delete the .runex-data directory in the home dir.
         */
        if (otherButton.isSelected()) {
            // Delete .runex folder and .runex-data, followed by running the common repair task
            RepairTask.runTasks(frame, new RepairTask[] { new DeleteRunexFolderTask(), new DeleteRunexDataTask(), new CommonRepairTask()});
        } else {
            // Only delete .runex folder and run the common repair task
            RepairTask.runTasks(frame, new RepairTask[] { new DeleteRunexFolderTask(), new CommonRepairTask()});
        }
    }
}
