package rs.launcher;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import rs.utils.Utils;

/**
 * Passes activated http and https links from the news pane to Utils.openUrl. Other event types and
 * schemes are ignored.
 */
final class LinkClickListener implements HyperlinkListener {

	// Constructor
	/**
	 * Constructs a new {@code LinkClickListener}.
	 */
	@SuppressWarnings("unused")
	LinkClickListener(final LauncherFrame frame) {}

	/** Opens a hypertext link when it is activated. */
	@Override
	public final void hyperlinkUpdate(final HyperlinkEvent event) {
		if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED && isWebLink(event)) {
			Utils.openUrl(event.getURL().toString());
		}
	}

	/** Returns whether the activated link is an http or https address. */
	private static boolean isWebLink(final HyperlinkEvent event) {
		// getURL is null when the href could not be formed into a URL. Such links are ignored.
		if (event.getURL() == null) {
			return false;
		}
		final String protocol = event.getURL().getProtocol();
		return "http".equalsIgnoreCase(protocol) || "https".equalsIgnoreCase(protocol);
	}
}
