/*
 * Builds the borderless launcher window with absolute positions: a title bar, three image buttons,
 * an auto-scrolling news pane and a background image. Helper listeners share state through this
 * class. The static buttons are reached by the icon-swap listeners, and pressPoint is written on
 * press and read on drag. The two flags tie the hover listener to the scroll timer.
 */
package rs.launcher;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.util.Timer;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.text.DefaultCaret;

import loader.Theme;
import rs.action.ButtonActionListener;
import rs.utils.Utils;

@SuppressWarnings("unused")
public final class LauncherFrame extends JFrame {

	/**
	 * Set by WindowPressListener on each press and read by WindowDragListener; it stays null until
	 * the first press.
	 */
	static Point pressPoint;

	/**
	 * TitleBar reads this width, so initialize sets it before constructing the bar.
	 */
	public static int windowWidth;

	/**
	 * While true, ScrollTimerTask skips its tick, which pauses scrolling when the cursor is over
	 * the news.
	 */
	boolean paneHovered = false;
	/**
	 * The scroll direction, flipped by ScrollRunnable when it reaches either end.
	 */
	boolean scrollingUp = false;

	/**
	 * Static so the icon-swap listeners can reach the buttons without a frame reference.
	 */
	public static HoverButton playButton;
	public static HoverButton repairButton;
	public static HoverButton forumsButton;

	/**
	 * Builds the launcher window and shows it.
	 */
	public final void initialize() {
		/** Set the preferred size of the window **/
		setPreferredSize(Theme.windowSize);
		/** Set the width **/
		windowWidth = (int) getPreferredSize().getWidth();
		/** Disable existing title **/
		setUndecorated(true);
		/** Sets the JFRame title **/
		setTitle("Aldmoor");
		/** When the application is exited, closed */
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		/** Using no layout managers **/
		setLayout(null);
		/** Creating border for the window **/
		getRootPane().setBorder(new LineBorder(Color.BLACK));
		/** Background colour of the content pane **/
		getContentPane().setBackground(Theme.backgroundColor);
		/** Add close, minimize, and move bar **/
		final TitleBar tBar = new TitleBar();
		/** Select the location on the frame **/
		tBar.setBounds(0, 0, windowWidth, 25);
		/** Adding the bar to the frame **/
		add(tBar);

		/* Start: create buttons */
		final ImageIcon playImage1 = Utils.loadIcon("play1.jpg");
		final ImageIcon playImage2 = Utils.loadIcon("play2.jpg");
		
		
		// Two listeners react to hover: HoverButton darkens its own background, and
		// PlayHoverListener swaps the icon.
		playButton = new HoverButton(playImage1);
		playButton.setActionCommand("play");
		playButton.setBackground(Theme.accentColor);
		playButton.addActionListener(new ButtonActionListener());
		playButton.addMouseListener(new PlayHoverListener(this, playImage2, playImage1));
		// The buttons stack at x=617 with height 73 and 5-pixel gaps: play at y=188, repair at 266
		// (188+73+5) and forums at 344.
		playButton.setBounds(617,188,253,73);
		Utils.applyFont(playButton, "OpenSans-Regular.ttf", 16f);
		add(playButton);
		
		final ImageIcon forumsImage1 = Utils.loadIcon("forums1.jpg");
		final ImageIcon forumsImage2 = Utils.loadIcon("forums2.jpg");
		
		forumsButton = new HoverButton(forumsImage1);
		forumsButton.setActionCommand("forums");
		forumsButton.setBackground(Theme.accentColor);
		forumsButton.addActionListener(new ButtonActionListener());
		forumsButton.addMouseListener(new ForumsHoverListener(this, forumsImage2, forumsImage1));
		forumsButton.setBounds(617,344,253,73);
		Utils.applyFont(forumsButton, "OpenSans-Regular.ttf", 16f);
		add(forumsButton);
		
		final ImageIcon repairImage1 = Utils.loadIcon("repair1.jpg");
		final ImageIcon repairImage2 = Utils.loadIcon("repair2.jpg");
		
		repairButton = new HoverButton(repairImage1);
		repairButton.setActionCommand("repair");
		repairButton.setBackground(Theme.accentColor);
		repairButton.addActionListener(new ButtonActionListener());
		repairButton.addMouseListener(new RepairHoverListener(this, repairImage2, repairImage1));
		repairButton.setBounds(617,266,253,73);
		Utils.applyFont(repairButton, "OpenSans-Regular.ttf", 16f);
		add(repairButton);
		
		/* End: create buttons */
		final JTextPane newsPane = new JTextPane();

		// This makes the HTML view use the pane's font and foreground colour instead of stylesheet
		// defaults.
		newsPane.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, true);
		newsPane.setContentType("text/html");

		try {
			
			newsPane.addHyperlinkListener(new LinkClickListener(this));
			// The fetch runs on its own thread and hands the finished HTML back through
			// invokeLater, so building the window never waits on the network.
			new NewsFetcher(this, newsPane).start();
		} catch (final Exception exception) {
			exception.printStackTrace();
		}
		
		newsPane.setEditable(false);
		newsPane.setOpaque(false);
		newsPane.setBackground(new Color(10, 10, 10, 150));
		newsPane.setForeground(Color.WHITE);

		((DefaultCaret) newsPane.getCaret()).setUpdatePolicy(DefaultCaret.NEVER_UPDATE);

		final JScrollPane newsScroll = new JScrollPane(newsPane);
		Dimension d = new Dimension(600, 205);
		newsScroll.setBounds(25, 216, 600, 205);
		newsScroll.setViewportView(newsPane);
		newsScroll.setPreferredSize(d);
		newsScroll.setSize(d);
		newsScroll.setMinimumSize(d);
		newsScroll.setMaximumSize(d);
		newsScroll.setFocusable(false);
		newsScroll.setAlignmentX(0.5f);
		newsScroll.getViewport().setBackground(new Color(10, 10, 10, 200));
		newsScroll.setOpaque(false);
		newsScroll.getViewport().setOpaque(false);
		// A zero-size bar hides the scrollbar, but its value can still be driven by the timer.
		newsScroll.getVerticalScrollBar().setPreferredSize(new Dimension(0, 0));
		newsScroll.getViewport().setBorder(null);
		newsScroll.setViewportBorder(null);
		newsScroll.setBorder(null);
		newsPane.setCaretPosition(0);
		newsPane.addMouseListener(new PaneHoverListener(this));

		Timer timer = new Timer();
		// The timer ticks every 100 ms after a 100 ms delay, and each unpaused tick moves the view
		// 1 pixel, about 10 pixels per second.
		timer.scheduleAtFixedRate(new ScrollTimerTask(this, newsScroll), 100L, 100L);
		add(newsScroll);
		add(Box.createVerticalStrut(7));

		/** Display application icon **/
		setIconImage(Utils.loadIcon("favicon_large.png").getImage());
		
		// The press listener stores pressPoint, and the drag listener moves the window only when
		// that point lies in the top 25 pixels.
		addMouseListener(new WindowPressListener(this));
		addMouseMotionListener(new WindowDragListener(this));

		final ImageIcon back = new ImageIcon(Utils.loadIcon("background.jpg").getImage());
		// The background label is added last, so with no layout manager it sits beneath the
		// components added before it.
		JLabel backLabel = new JLabel("", back, SwingConstants.CENTER);
		backLabel.setBounds(0, 24, 895, 420);
		add(backLabel);

		/** Automatically sets the JFrame size **/
		pack();
		/** Displays the JFrame on the screen **/
		setVisible(true);
		/** JFrame starting position **/
		setLocationRelativeTo(null);
	}

}
