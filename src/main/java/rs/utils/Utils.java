package rs.utils;

import java.awt.Component;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.FontFormatException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.ImageIcon;

/**
 * Loads the launcher's images and font from the jar's resources, and opens addresses in the
 * desktop's browser.
 */
public final class Utils {

	/** Returns the image of the given name from the jar's resources. */
	public static ImageIcon loadIcon(final String name) {
		return new ImageIcon(Utils.class.getResource("/" + name));
	}

	/** Sets the TrueType font of the given name from the jar's resources, at the given size. */
	public static void applyFont(final Component component, final String name, final float size) {
		try (InputStream in = Utils.class.getResourceAsStream("/" + name)) {
			component.setFont(Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(size));
		} catch (final FontFormatException | IOException exception) {
			// The component keeps its default font
			exception.printStackTrace();
		}
	}

	/** Opens the address in the default browser if Desktop browsing is supported. */
	public static void openUrl(final String url) {
		if (Desktop.isDesktopSupported()) {
			try {
				Desktop.getDesktop().browse(new URI(url));
			} catch (final IOException | URISyntaxException exception) {
				// No default browser, or it was unable to be launched: silently fail
			}
		}
	}
}
