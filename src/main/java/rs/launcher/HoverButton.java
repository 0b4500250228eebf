package rs.launcher;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JButton;

import loader.Theme;

/** Creates a custom {@link JButton} with a {@link MouseListener} to control the
 * background colour changes. <p>
 * <pre>
 * {@code dark: when entered
 * normal: when exited }
 * </pre> */
public final class HoverButton extends JButton implements MouseListener {

	/** Constructs the button and specifies the default general attributes, and adds the
	 * mouse event listener from this instance. */
	public HoverButton(final Icon icon) {
		super(icon);
		// Without a border, only the icon or background colour shows.
		this.setBorderPainted(false);
		// Not focusable, so clicking does not take keyboard focus or draw a focus ring.
		this.setFocusable(false);
		// Entering darkens the background and leaving brightens it. Rounding means brighter does
		// not exactly undo darker: a 255 channel becomes 178, then 254.
		this.addMouseListener(this);
	}

	/** Constructs the button and specifies the default general attributes, and adds the
	 * mouse event listener from this instance. */
	public HoverButton(final String name) {
		super(name);
		// Only text buttons take the theme text colour.
		this.setForeground(Theme.textColor);
		this.setBorderPainted(false);
		this.setFocusable(false);
		this.addMouseListener(this);
	}

	/** Called when the mouse clicked. */@Override
	public final void mouseClicked(final MouseEvent e) { /** No implementation for a click at this time **/ }
	/** Called when the mouse cursor enters the button area. */@Override
	public final void mouseEntered(final MouseEvent e) { this.setBackground(getBackground().darker()); }
	/** Called when the mouse cursor exits the button area. */@Override
	public final void mouseExited(final MouseEvent e) { this.setBackground(getBackground().brighter()); }
	/** Called when the button is pressed and held. */@Override
	public final void mousePressed(final MouseEvent e) { /** No implementation for press action at this time. **/ }
	/** Called when the button is pressed and released. */@Override
	public final void mouseReleased(final MouseEvent e) { /** No implementation for a release action at this time. **/ }


}
