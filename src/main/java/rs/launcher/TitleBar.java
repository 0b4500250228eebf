/*
 * Builds the 25-pixel dark strip across the top of the window with a centred title plus close and
 * minimize buttons, each wired to a ButtonActionListener.
 */
package rs.launcher;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import loader.Theme;
import rs.action.ButtonActionListener;
import rs.utils.Utils;

public final class TitleBar extends JPanel {

	public TitleBar() {
		setLayout(null);
		// Reads LauncherFrame.windowWidth, so construct the bar only after initialize has set it,
		// or the bar gets zero width.
		setBounds(0, 0, LauncherFrame.windowWidth, 25);
		setBackground(new Color(10, 10, 10));

		final HoverButton close = new HoverButton("X");
		close.setBackground(Theme.accentColor);
		close.addActionListener(new ButtonActionListener());
		// Close fills the rightmost 50 pixels, and minimize the 50 to its left; for a 900-pixel
		// window they start at 850 and 800.
		close.setBounds(LauncherFrame.windowWidth - 50, 0, 50, 25);
		add(close);

		final HoverButton minimize = new HoverButton("_");
		minimize.setBackground(Theme.backgroundColor);
		minimize.addActionListener(new ButtonActionListener());
		minimize.setBounds(LauncherFrame.windowWidth - (50 * 2), 0, 50, 25);
		add(minimize);
		
		final JLabel titleLabel = new JLabel("Aldmoor Client Launcher (V2)");
		titleLabel.setForeground(Theme.accentColor);
		titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
		Utils.applyFont(titleLabel,"OpenSans-Regular.ttf", 14f); 
		// The label spans the full width to centre the text and is added after the buttons, so it
		// lies beneath them.
		titleLabel.setBounds(0, 0, LauncherFrame.windowWidth, 25);
		add(titleLabel);
	}
}
