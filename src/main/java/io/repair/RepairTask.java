package io.repair;

import io.RepairFrame;

import javax.swing.JOptionPane;

public abstract class RepairTask {

    public abstract void execute();

    public static void runTasks(RepairFrame frame, RepairTask[] tasks) {
        // Ask the user to ensure their Runex client was closed
        int confirm = JOptionPane.showConfirmDialog(frame, "Is your Runex client(s) closed?\nThis repair tool may not work properly if it's still open!");
        // No, Cancel or closing the dialog all skip every task.
        if (confirm == JOptionPane.YES_OPTION) {
            // Tasks run in order on the calling thread. An exception stops later tasks and the
            // completion message.
            for (RepairTask task : tasks) {
                task.execute();
            }

            // Display a 'complete' option dialog asking them to load Runex again
            JOptionPane.showMessageDialog(frame, "Repair is complete!\nPlease load your Runex client.");

        } else {
            // Display an info option dialog asking them to make sure their Runex client was closed
            JOptionPane.showMessageDialog(frame, "Please close the Runex client!");
        }
    }
}
