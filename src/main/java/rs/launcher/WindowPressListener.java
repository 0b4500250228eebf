package rs.launcher;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Stores the press point for the launcher frame. The need for this listener is to
 * provide a reference point for dragging/moving the frame.
 */
final class WindowPressListener extends MouseAdapter {

	/** The parent launcher frame. */
	private LauncherFrame frame;
	/**
	 * Constructs a new {@code WindowPressListener} with the supplied parent launcher frame.
	 * @param parent the parent launcher frame
	 */
	WindowPressListener(final LauncherFrame parent) {
		this.frame = parent;
	}

	@Override
	public final void mousePressed(final MouseEvent event) {
		// The point is relative to the frame. WindowDragListener accepts drags only when this
		// point lies in the top 25 px.
		LauncherFrame.pressPoint = event.getPoint();
		frame.getComponentAt(LauncherFrame.pressPoint);
	}
}
