package io;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URI;

/**
 * Opens the repair guide URI in the default browser.
 */
final class OpenGuideListener implements ActionListener {

    private final URI uri;

    OpenGuideListener(RepairFrame repairFrame, URI uri) {
        this.uri = uri;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Open the repair guide if Desktop browsing is supported
        if (Desktop.isDesktopSupported()) {
            // Without Desktop support, the click does nothing.
            try {
                Desktop.getDesktop().browse(uri);
            } catch (IOException ex) {
                // No default browser, or it was unable to be launched
                // Silently fail and no exception is logged, but the user may not see the repair guide
            }
        }
    }
}
