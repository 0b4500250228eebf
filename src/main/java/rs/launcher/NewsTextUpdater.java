package rs.launcher;

import javax.swing.JTextPane;

/**
 * Runs on the event thread and replaces the whole pane content with the fetched HTML.
 */
final class NewsTextUpdater implements Runnable {

	// Fields
	
	private final JTextPane pane;
	
	private final String text;
	
	// Constructor
	/**
	 * Constructs a new {@code NewsTextUpdater} with the supplied parameters.
	 */
	NewsTextUpdater(final NewsFetcher newsFetch, final JTextPane pane, final String text) {
		this.pane = pane;
		this.text = text;
	}

	/**
	 * Sets the fetched text on the pane.
	 */
	@Override
	public final void run() {
		pane.setText(text);
	}

}
