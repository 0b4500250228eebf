/*
 * Swaps the forums button's icon to the hover image while the cursor is over it, and back to the
 * normal image when the cursor leaves.
 */
package rs.launcher;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;

final class ForumsHoverListener extends MouseAdapter {

	// Fields

	private final ImageIcon hoverIcon, normalIcon;

	// Constructor
	ForumsHoverListener(final LauncherFrame parent, final ImageIcon hoverIcon,
			final ImageIcon normalIcon) {
		this.hoverIcon = hoverIcon;
		this.normalIcon = normalIcon;
	}
	
	public final void mouseEntered(MouseEvent e) {
		// Acts on the static field rather than the event source; initialize assigns forumsButton
		// before attaching this listener.
		LauncherFrame.forumsButton.setIcon(hoverIcon);
	}
	
	public final void mouseExited(MouseEvent e) {
		LauncherFrame.forumsButton.setIcon(normalIcon);
	}	
}
