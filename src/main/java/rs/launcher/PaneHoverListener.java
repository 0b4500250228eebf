package rs.launcher;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Pauses the news auto scroll while the cursor is over the pane, through the frame's paneHovered
 * flag.
 */
final class PaneHoverListener extends MouseAdapter {

	// Fields

	/** The launcher frame whose hover flag is updated. */
	private LauncherFrame frame;

	// Constructor
	
	PaneHoverListener(final LauncherFrame frame) {
		this.frame = frame;
	}

	/** Called when the cursor enters the news pane; pauses auto scrolling. */
	@Override
	public final void mouseEntered(final MouseEvent event) {
		frame.paneHovered = true;
	}

	/** Called when the cursor leaves the news pane; resumes auto scrolling. */
	@Override
	public final void mouseExited(final MouseEvent event) {
		frame.paneHovered = false;
	}
}
