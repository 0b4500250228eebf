package rs.launcher;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Moves the frame with the mouse when the drag started at a press point inside the
 * top 25 pixels of the frame.
 */
final class WindowDragListener extends MouseMotionAdapter {

	/** The parent launcher frame. */
	private LauncherFrame frame;
	/**
	 * Constructs a new {@code WindowDragListener} with the supplied launcher parent frame.
	 * @param parent the parent launcher frame
	 */
	WindowDragListener(final LauncherFrame parent) {
		this.frame = parent;
	}

	@Override
	public final void mouseDragged(final MouseEvent event) {
		final int x = LauncherFrame.pressPoint.x;
		final int y = LauncherFrame.pressPoint.y;
		
		/* Check if in drag frame. */
		if (x >= 0 && x <= frame.getPreferredSize().getWidth() && y >= 0 && y <= 25) {
			final int winX = frame.getLocation().x;
			final int winY = frame.getLocation().y;
			// winX and winY cancel out, so the shift is the cursor's offset from the press point.
			// Pressed at x 40 and dragged to 55, the frame moves 15 px right.
			final int winDx = winX + event.getX() - (winX + x);
			final int winDy = winY + event.getY() - (winY + y);
			frame.setLocation(winX + winDx, winY + winDy);
		}
	}
}
