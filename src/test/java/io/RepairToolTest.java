/*
 * Drives the repair tool's window against a temporary home folder that holds the client, data and
 * launcher folders, each with a nested file, and checks which folders each choice deletes. Each
 * test builds a fresh window on the Swing thread, collects its buttons once and disposes the
 * window afterwards. A repair selects a radio button, queues the Start Repair click with
 * invokeLater, then answers the confirmation and result dialogs from the test thread, which polls
 * for them; an invokeAndWait click would block this thread behind the modal dialog it opens.
 */
package io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.verify;

import java.awt.Desktop;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import support.Browser;
import support.Components;

/** The repair tool on a home folder holding the client, data and launcher folders. */
class RepairToolTest {

    @TempDir
    Path home;

    private RepairFrame frame;
    private List<AbstractButton> buttons;

    @BeforeEach
    void openRepairTool() throws Exception {
        // The repair tool resolves its folders under user.home, so the property must point at the
        // temporary folder before the window is built.
        System.setProperty("user.home", home.toString());
        for (String folder : new String[] { ".runex", ".runex-data", ".runex-launcher" }) {
            // A nested folder holding a file makes each check depend on a recursive delete, not on
            // removing an empty folder.
            Files.createDirectories(home.resolve(folder).resolve("sub"));
            Files.writeString(home.resolve(folder).resolve("sub").resolve("file"), "x");
        }
        // The window is built on the Swing thread; the lambda can't throw a checked exception, so
        // it is rethrown unchecked and fails the setup.
        SwingUtilities.invokeAndWait(() -> {
            try {
                frame = new RepairFrame();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Collected once at any depth, covering both the radio buttons and the plain buttons.
        buttons = Components.find(frame, AbstractButton.class);
    }

    @AfterEach
    void close() {
        frame.dispose();
    }

    private AbstractButton button(String text) {
        // Matches by text prefix, so a long label can be named by its start; get() throws if
        // nothing matches, failing the test.
        return buttons.stream().filter(b -> b.getText().startsWith(text)).findFirst().get();
    }

    /** Waits for the repair tool's next dialog, gives it the answer and returns its message. */
    private static String answer(int answer) throws Exception {
        // Up to 200 tries 50 ms apart, about ten seconds, before failing with "no dialog".
        for (int tries = 0; tries < 200; tries++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    // The option pane is taken as the dialog's first content component.
                    JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
                    // Setting the value on the Swing thread closes the dialog and makes it return
                    // that answer.
                    SwingUtilities.invokeAndWait(() -> pane.setValue(answer));
                    // Waiting until the dialog is gone keeps the next call from finding the same
                    // dialog still showing.
                    while (window.isShowing()) {
                        Thread.sleep(20);
                    }
                    return String.valueOf(pane.getMessage());
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog");
    }

    private String repair(String choice, int confirm) throws Exception {
        SwingUtilities.invokeAndWait(() -> button(choice).setSelected(true));
        SwingUtilities.invokeLater(() -> button("Start Repair").doClick());
        // The first dialog asks whether the client is closed and gets the given answer; the
        // second, answered OK, gives the returned message.
        assertTrue(answer(confirm).startsWith("Is your Runex client(s) closed?"));
        return answer(JOptionPane.OK_OPTION);
    }

    private boolean exists(String folder) {
        return new File(home.toFile(), folder).exists();
    }

    @Test
    void opensWithEightChoicesStartRepairAndTheGuideLink() {
        assertEquals(8, buttons.stream().filter(b -> b instanceof JRadioButton).count());
        assertTrue(button("Start Repair").isShowing());
        assertTrue(button("<html>Note: If none of these work for you").isShowing());
    }

    /** Disposed rather than hidden, so the standalone tool's JVM can end. */
    @Test
    void closingTheWindowDisposesIt() throws Exception {
        // A WINDOW_CLOSING event stands for the title bar's close; isDisplayable turns false only
        // after dispose, not after a hide.
        SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        assertFalse(frame.isDisplayable());
    }

    @Test
    void choiceOneToSevenClearsTheClientAndTheLaunchersDownload() throws Exception {
        // Any of the first seven choices removes the client and launcher folders but keeps the
        // data folder.
        assertTrue(repair("Client partially loads", JOptionPane.YES_OPTION).startsWith("Repair is complete!"));
        assertFalse(exists(".runex"));
        assertFalse(exists(".runex-launcher"));
        assertTrue(exists(".runex-data"));
    }

    @Test
    void otherClearsTheDataFolderToo() throws Exception {
        assertTrue(repair("Other", JOptionPane.YES_OPTION).startsWith("Repair is complete!"));
        assertFalse(exists(".runex"));
        assertFalse(exists(".runex-launcher"));
        assertFalse(exists(".runex-data"));
    }

    @Test
    void answeringNoDeletesNothing() throws Exception {
        // Answering No gives the request to close the client and leaves all three folders.
        assertEquals("Please close the Runex client!", repair("Other", JOptionPane.NO_OPTION));
        assertTrue(exists(".runex") && exists(".runex-data") && exists(".runex-launcher"));
    }

    @Test
    void guideLinkHandsTheGuideToTheBrowser() throws Exception {
        // The click runs on this thread while Desktop is mocked, so the guide address is recorded
        // rather than opened.
        Desktop desktop = Browser.browse(button("<html>Note")::doClick);
        verify(desktop).browse(new URI("https://forum.example/index.php?/topic/3033-general-client-fixes/"));
    }
}
