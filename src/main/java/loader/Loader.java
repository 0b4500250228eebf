package loader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import rs.launcher.LauncherFrame;
import rs.update.Directories;
import rs.update.Updater;
import rs.update.client.ClientUpdater;

/**
 * Shows the launcher frame. runUpdater brings the client jar up to date and starts it in a
 * separate JVM.
 */
public class Loader {

    /**
     * The path is computed once, when the class loads.
     */
    private static final String clientJarPath = Directories.getBaseDirectory() + "client.jar";

    // Our 'window' field, since we need to be able to hide it before opening the client
    public static LauncherFrame window;

    /**
     * Launches the Runex client with the given heap size or default settings if the given heap size is zero
     *
     * @param heapSize the heap size to attempt to launch the client at
     * @throws IOException          if an I/O error occurs whilst accessing the client jar or reading the java process output stream
     * @throws InterruptedException if the thread is interrupted whilst waiting for the process to complete
     */
    private static void launchClient(int heapSize) throws IOException, InterruptedException {
        /**
         * Keep launching the client in a loop until it was successfully launched. If an error was
         * encountered, we lower the heap size as necessary and try again. If a heap size less than
         * 512 was reached we just launch it normally with no heap size config.
         *
         * If the heap size is zero, we launch normally and don't check the output.
         */
        while (true) {
            // Tell the console what we're doing
            System.out.println("Launching at -Xmx" + heapSize + "m");

            // Our process builder :D initialize it to null for now
            ProcessBuilder pb = null;

            // Check the OS name
            String os_name = System.getProperty("os.name");

            // Create a new process builder, and set some parameters based on the OS of the user
            if (os_name.contains("Windows")) {
                // Inform the console of what we found (essentially just ensuring this code was executed, when testing)
                System.out.println("Detected windows operating system");

                // Based on whether it's custom heap or not, set the builder parameters
                pb = heapSize == 0
                        ? new ProcessBuilder("cmd", "/C", "start", "/B", "/high", "java", "-jar", clientJarPath)
                        : new ProcessBuilder("cmd", "/C", "start", "/B", "/high", "java", "-Xmx" + heapSize + "m", "-jar", clientJarPath);

            } else {
                // Inform the console of what we found (essentially just ensuring this code was executed, when testing)
                System.out.println("Detected non-windows operating system");

                // Based on whether it's custom heap or not, set the builder parameters
                pb = heapSize == 0
                        ? new ProcessBuilder("java", "-jar", clientJarPath)
                        : new ProcessBuilder("java", "-Xmx" + heapSize + "m", "-jar", clientJarPath);

            }

            // If the heap size is 0 we don't require the output details, so we launch normally
            if (heapSize == 0) {

                // Set the builder parameters (same for all OS)
                pb.directory(new File(System.getProperty("java.home") + File.separator + "bin"));

                // Build the process
                pb.start();

                // We can break out the loop now since we just launch and don't check anything
                break;

            } else {
                // Set the builder parameters (same for all OS)
                pb.directory(new File(System.getProperty("java.home") + File.separator + "bin"));

                // The error stream is merged into the output, so a heap error reported there is seen
                // and a client writing much to it cannot block on a full, unread pipe
                pb.redirectErrorStream(true);

                // Build the process
                Process process = pb.start();

                // Creates an output reader to fetch the output of the just started client
                OutputReader outputReader = new OutputReader(process.getInputStream(), "UTF-8");

                // Wait for the process to close before proceeding and it should be saved as well
                int exitValue = process.waitFor();

                // Join the outputReader since it may not have completed reading the stream when the process exits
                outputReader.join();

                // Gotta debug
                System.out.println(exitValue);
                // The join above ensures the reader has finished, so this output is complete
                // before the check below.
                System.out.println(outputReader.getOutput());

                // If less than 512 megs of ram was available to Java (in which we set heap to 512), it's essentially a dead-cause, so just launch normal
                if (outputReader.getOutput().contains("Could not reserve enough space")) {

                    // What do we do?
                    if (heapSize == 2048) {
                        // Inform the console of what we're about to do
                        System.out.println("Error detected! Attempting re-launch..");
                        // Heap fallback ladder: 2048 or 1200 becomes 1024, then 512, then 0 (no
                        // -Xmx). Starting at 2048, this means at most four launches.
                        heapSize = 1024;
                    } else if (heapSize == 1200) {
                        // Inform the console of what we're about to do
                        System.out.println("Error detected! Attempting re-launch..");
                        heapSize = 1024;
                    } else if (heapSize == 1024) {
                        // Inform the console of what we're about to do
                        System.out.println("Error detected! Attempting re-launch..");
                        heapSize = 512;
                    } else if (heapSize == 512) {
                        // Inform the console of what we're about to do
                        System.out.println("Error detected! Attempting re-launch..");
                        // With heap 0, the next pass takes the launch-only branch, which ends the
                        // loop.
                        heapSize = 0;

                    } else {
                        // This theoretically will never happen, but just in case, just break the loop and launch normal
                        break;
                    }

                } else {
                    // The error wasn't related to heap size, so we break out the loop
                    break;
                }
            }
        }
        // The loader JVM exits once the client has exited. With heap 0 it exits right after
        // starting the client, without waiting.
        System.exit(0);
    }

    /**
     * Launches the Runex client using the default heap size of 2048
     */
    private static void launchClientWithDefaultHeap() {
        // On an exception the trace is printed and the loader, its window already hidden, exits
        // with status 1.
        try {
            // Hide the loaders window
            window.setVisible(false);

            // Load the client with 2048 heap
            launchClient(2048);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // launchClient exits on its own once it succeeds, so this is reached only on an exception
        System.exit(1);
    }

    /**
     * Runs the Runex updater
     */
    public static void runUpdater() {
        // Create a new frame for our updater window
        JFrame myFrame = new JFrame("Runex Auto-updater");

        // Create the label for the window
        JLabel myLabel = new JLabel("Loading Runex updater..", SwingConstants.CENTER);

        // Set the window size
        Dimension myDimension = new Dimension(350, 100);

        // Get the dimensions to work with from the users screen
        Dimension screenDimensions = Toolkit.getDefaultToolkit().getScreenSize();

        // Set some parameters for our window
        myFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // Index 0 makes the label the first component.
        myFrame.add(myLabel, 0);
        myFrame.setMinimumSize(myDimension);
        myFrame.setSize(myDimension);
        myFrame.setResizable(false);

        /**
         * Set the frame location in the center of the user's monitor
         */
        myFrame.setLocation((screenDimensions.width / 2) - (myFrame.getSize().width / 2), (screenDimensions.height / 2) - (myFrame.getSize().height / 2));

        // Make it visible to the user now that it's ready!
        myFrame.setVisible(true);

        // File paths for the updater..
        final File dir = new File(Directories.getBaseDirectory());
        final File clientJar = new File(clientJarPath);

        // Ensure the directory exists
        if (!dir.exists()) {
            // Only the last directory level is created, and the result is ignored.
            dir.mkdir();
        }

        // Create an instance of our updater (for the client)
        Updater updater = new ClientUpdater("Client");

        // Inform the console that our updater has been successfully initialized
        System.out.println("Loader initialized!");
        System.out.println("Checking for updates..");
        myLabel.setText("Checking for updates..");
        // paintImmediately repaints synchronously so the new text appears before the blocking
        // update work that follows.
        myLabel.paintImmediately(myLabel.getVisibleRect());

        // If the client remote version doesn't match the local or the client file doesn't exist OR is below a certain size, update it
        if (updater.getVersion().getLatest() != updater.getVersion().getCurrent() || !clientJar.exists() || (clientJar.exists() && clientJar.length() < 1289455)) {
            // Reached when the versions differ, the jar is missing, or the jar is under 1289455
            // bytes.
            System.out.println("Client outdated! Updating..");
            myLabel.setText("Client outdated! Updating, please wait..");
            myLabel.paintImmediately(myLabel.getVisibleRect());
            // If update returns false, nothing is launched and the updater window stays open with
            // its last message.
            if (updater.update()) {
                System.out.println("Updater up-to-date!");
                myLabel.setText("Client is up-to-date! Loading client..");
                myLabel.paintImmediately(myLabel.getVisibleRect());
                // The version is marked current only after a successful update, so a failed update
                // is retried on the next run.
                updater.getVersion().markUpToDate();
                myFrame.setVisible(false);
                launchClientWithDefaultHeap();
            }
        } else {
            System.out.println("Client up to date!");
            myLabel.setText("Client is up-to-date! Loading client..");
            myLabel.paintImmediately(myLabel.getVisibleRect());
            myFrame.setVisible(false);
            launchClientWithDefaultHeap();
        }
    }

    /**
     * UIManager and system properties are set before the first frame is created, so Swing uses
     * them.
     */
    public static void main(String[] args) {
        /**
         * Change some of the UIManager defaults
         */
        // Button click background tint
        UIManager.put("Button.select", new Color(1f, 1f, 1f, 0.05f));

        // Enable anti-aliased text
        System.setProperty("awt.useSystemAAFontSettings", "on");
        System.setProperty("swing.aatext", "true");

        // Disable the SNI extension for TLS connections
        System.setProperty("jsse.enableSNIExtension", "false");

        // Start the 'launcher' GUI
        window = new LauncherFrame();
        // window is assigned before initialize runs, because launchClientWithDefaultHeap later hides
        // it through this field.
        SwingUtilities.invokeLater(() -> {
            window.initialize();
        });

    }

}
