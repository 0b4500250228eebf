/*
 * Swaps the play button's icon to the hover image while the cursor is over it, and back to the
 * normal image when the cursor leaves.
 */
package rs.launcher;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

final class PlayHoverListener extends MouseAdapter {

	// Fields

	private final ImageIcon hoverIcon, normalIcon;

	// Constructor
	PlayHoverListener(final LauncherFrame parent, final ImageIcon hoverIcon,
			final ImageIcon normalIcon) {
		this.hoverIcon = hoverIcon;
		this.normalIcon = normalIcon;
	}

	public final void mouseEntered(final MouseEvent e) {
		// Acts on the static field rather than the event source; initialize assigns playButton
		// before attaching this listener.
		LauncherFrame.playButton.setIcon(hoverIcon);
	}

	public final void mouseExited(final MouseEvent e) {
		LauncherFrame.playButton.setIcon(normalIcon);
	}
}
