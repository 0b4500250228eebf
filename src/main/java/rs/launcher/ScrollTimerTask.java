package rs.launcher;

import java.util.TimerTask;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Runs on the timer thread. It only checks the hover flag there and passes the Swing work to the
 * event thread.
 */
final class ScrollTimerTask extends TimerTask {

	// Fields
	
	/** The launcher frame. This timer's task runs during the entire application lifetime. */
	LauncherFrame frame;
	
	/** The timer's scroll pane object. */
	private final JScrollPane scrollPane;
	
	// Constructor
	/**
	 * Constructs a new {@code ScrollTimerTask} with the specified parameters.
	 * @param frame the frame
	 * @param scrollPane the scroll pane
	 */
	ScrollTimerTask(final LauncherFrame frame, final JScrollPane scrollPane) {
		this.frame = frame;
		this.scrollPane = scrollPane;
	}
	
	/** The operation that instructs the timer task to be executed. */
	@Override
	public final void run() {
		if (!this.frame.paneHovered) {		
			SwingUtilities.invokeLater(new ScrollRunnable(this, this.scrollPane));
		}
	}
}
