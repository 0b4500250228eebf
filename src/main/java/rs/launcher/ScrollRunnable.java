package rs.launcher;

import javax.swing.JScrollPane;

/**
 * Moves the news view one pixel per tick, reversing direction at the bottom and at the top.
 */
final class ScrollRunnable implements Runnable {

	// Fields
	
	/** The scroll timer task using a scroll runnable, responsible for constructing this runnable. */
	private ScrollTimerTask task;
	
	/** The scroll pane object instance. */
	private final JScrollPane scrollPane;
	
	// Constructor
	
	ScrollRunnable(final ScrollTimerTask task, final JScrollPane scrollPane) {
		this.task = task;
		this.scrollPane = scrollPane;
	}

	@Override
	public final void run() {
		if (!task.frame.scrollingUp) {
			scrollPane.getVerticalScrollBar().setValue(scrollPane.getVerticalScrollBar().getValue() + 1);
			// The view is 205 px tall, so the furthest reachable value is maximum - 205. The
			// direction therefore turns about 95 px early, and at once if the content is under 300
			// px tall.
			if (scrollPane.getVerticalScrollBar().getValue() >= scrollPane.getVerticalScrollBar().getMaximum() - 300) {
				task.frame.scrollingUp = true;
			}
		} else {
			scrollPane.getVerticalScrollBar().setValue(scrollPane.getVerticalScrollBar().getValue() - 1);
			// setValue clamps at 0, so reaching the top always turns the scroll back down.
			if (scrollPane.getVerticalScrollBar().getValue() <= 0) {
				task.frame.scrollingUp = false;
			}
		}
	}
}
