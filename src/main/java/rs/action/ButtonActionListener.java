package rs.action;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URISyntaxException;

import io.RepairFrame;
import loader.Loader;
import rs.utils.Utils;

/**
 * Answers the launcher's buttons by their action command: the image buttons set "play", "repair"
 * and "forums", the title bar buttons use their text, "X" and "_".
 */
public final class ButtonActionListener implements ActionListener {

	/** The forum board whose updates page the news feed reads. */
	private static final String FORUMS_URL = "https://news.example/forums/index.php";

	@Override
	public final void actionPerformed(final ActionEvent event) {
		switch (event.getActionCommand()) {
		case "play":
			Loader.runUpdater();
			break;
		case "repair":
			try {
				new RepairFrame();
			} catch (final URISyntaxException exception) {
				exception.printStackTrace();
			}
			break;
		case "forums":
			Utils.openUrl(FORUMS_URL);
			break;
		case "X":
			System.exit(0);
			break;
		case "_":
			Loader.window.setState(Frame.ICONIFIED);
			break;
		}
	}
}
