/*
 * Starts the launcher once by its main for the whole class, with the news address pointed at a
 * StubSite page of 17 forum headlines, then checks the window's layout, the news pane's text,
 * scrolling and links, and the buttons' actions. The window, news pane and scroll pane are found
 * once in startLauncher and shared by every test. Browser opens are checked through a mocked
 * Desktop, and the repair tool opened by one test is disposed there.
 */
package rs.launcher;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.verify;
import static support.Browser.browse;
import static support.Components.find;

import java.awt.Component;
import java.awt.Desktop;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.RepairFrame;
import loader.Loader;
import support.StubSite;

/** The launcher started by its main on a stub forum page of 17 headlines. */
class LauncherTest {

	private static StubSite site;
	private static JTextPane newsPane;
	private static JScrollPane newsScroll;

	@BeforeAll
	static void startLauncher() throws Exception {
		final StringBuilder page = new StringBuilder();
		for (int i = 1; i <= 17; i++) {
			// Headline 2 carries "Economy" and headline 3 an HTML entity, so the tests can check
			// that the first is dropped and the second shows a plain apostrophe.
			final String title = i == 2 ? "[Update] Runex: Economy Server opens"
					: i == 3 ? "[Update] Player&rsquo;s bank" : "[Update] Headline " + i;
			// Each headline sits in a linked anchor with a span whose itemprop is "name headline".
			page.append("<a href='http://127.0.0.1/topic/").append(i).append("' title='x'>\n")
					.append("<span itemprop=\"name headline\">\n").append(title).append("\n</span></a>\n");
		}
		site = new StubSite(Map.of("/updates", page.toString().getBytes()));
		// Set before main so the launcher's news fetch reads the stub page.
		System.setProperty("news.url", site.url("/updates"));
		Loader.main(new String[0]);
		// An empty task waits for the Swing work queued by main before the components are
		// searched.
		SwingUtilities.invokeAndWait(() -> { });
		newsScroll = find(Loader.window, JScrollPane.class).get(0);
		newsPane = (JTextPane) newsScroll.getViewport().getView();
		// Polls up to 100 times 100 ms, about ten seconds, since the headlines arrive after the
		// window shows.
		for (int i = 0; i < 100 && !text(newsPane).contains("Headline"); i++) {
			Thread.sleep(100);
		}
	}

	@AfterAll
	static void stop() {
		Loader.window.dispose();
		site.close();
	}

	private static String text(final JTextPane pane) throws Exception {
		return pane.getDocument().getText(0, pane.getDocument().getLength());
	}

	private static void mouse(final Component component, final int id) throws Exception {
		// Mouse event at (5, 5) with no buttons, dispatched on the Swing thread.
		SwingUtilities.invokeAndWait(() -> component.dispatchEvent(new MouseEvent(component, id, 0, 0, 5, 5, 0, false)));
	}

	@Test
	void opensTheLauncherWindow() {
		assertTrue(Loader.window.isShowing());
		assertTrue(Loader.window.isUndecorated());
		assertEquals(895, Loader.window.getWidth());
		assertEquals(445, Loader.window.getHeight());
		assertTrue(find(Loader.window, JLabel.class).stream()
				.anyMatch(label -> "Aldmoor Client Launcher (V2)".equals(label.getText())));
		assertTrue(find(Loader.window, HoverButton.class).stream().anyMatch(button -> "X".equals(button.getText())));
		for (final HoverButton button : List.of(LauncherFrame.playButton, LauncherFrame.repairButton, LauncherFrame.forumsButton)) {
			// All three image buttons share x 617 and icon width 253.
			assertEquals(617, button.getX());
			assertEquals(253, button.getIcon().getIconWidth());
		}
		assertEquals("Open Sans", LauncherFrame.playButton.getFont().getFamily());
		assertNotNull(Loader.window.getIconImage());
	}

	@Test
	void showsFifteenHeadlinesFromTheForum() throws Exception {
		// Non-breaking spaces become plain spaces so the headlines can be matched as typed.
		final String text = text(newsPane).replace('\u00a0', ' ');
		// Of headlines 1 to 16, Economy is dropped, leaving fifteen, and 17 is not shown; only
		// headline 1 is marked [NEW!], and "[Update]" reads "Update:".
		assertTrue(text.contains("[NEW!] Update: Headline 1"), text);
		assertEquals(text.indexOf("[NEW!]"), text.lastIndexOf("[NEW!]"));
		assertTrue(text.contains("Update: Player's bank"), text);
		assertFalse(text.contains("Economy"), text);
		assertTrue(text.contains("Headline 16"), text);
		assertFalse(text.contains("Headline 17"), text);
	}

	@Test
	void newsPaneStaysEmptyWhenTheForumIsDown() throws Exception {
		final JTextPane pane = new JTextPane();
		pane.setContentType("text/html");
		// Nothing is expected to answer on loopback port 9, so the fetch fails; the launcher's own
		// pane was filled earlier and is unaffected.
		System.setProperty("news.url", "http://127.0.0.1:9/updates");
		new NewsFetcher(null, pane).run();
		SwingUtilities.invokeAndWait(() -> { });
		assertEquals("", text(pane).trim());
	}

	@Test
	void newsScrollsByItselfAndPausesUnderTheCursor() throws Exception {
		// Entering pauses the scroll; the first sleep lets a tick in progress finish, then the
		// value must hold for 500 ms and change within 500 ms after the cursor leaves.
		mouse(newsPane, MouseEvent.MOUSE_ENTERED);
		// A tick that started before the cursor came may still move the view once
		Thread.sleep(200);
		final int paused = newsScroll.getVerticalScrollBar().getValue();
		Thread.sleep(500);
		assertEquals(paused, newsScroll.getVerticalScrollBar().getValue());
		mouse(newsPane, MouseEvent.MOUSE_EXITED);
		Thread.sleep(500);
		assertNotEquals(paused, newsScroll.getVerticalScrollBar().getValue());
	}

	@Test
	void headlineClickHandsItsLinkToTheBrowser() throws Exception {
		final URL link = new URL("http://127.0.0.1/topic/1");
		// Firing an ACTIVATED hyperlink event acts as a click on headline 1's link.
		final Desktop desktop = browse(() -> newsPane.fireHyperlinkUpdate(
				new HyperlinkEvent(newsPane, HyperlinkEvent.EventType.ACTIVATED, link)));
		verify(desktop).browse(link.toURI());
	}

	@Test
	void forumsButtonHandsTheForumsToTheBrowser() throws Exception {
		final Desktop desktop = browse(LauncherFrame.forumsButton::doClick);
		verify(desktop).browse(new URI("https://news.example/forums/index.php"));
	}

	@Test
	void repairButtonOpensTheRepairTool() throws Exception {
		// The click opens the repair tool, which is found among the showing frames and disposed so
		// it doesn't outlast the test.
		SwingUtilities.invokeAndWait(LauncherFrame.repairButton::doClick);
		for (final Frame frame : Frame.getFrames()) {
			if (frame instanceof RepairFrame && frame.isShowing()) {
				frame.dispose();
				return;
			}
		}
		throw new AssertionError("no repair tool window");
	}

	@Test
	void buttonsSwapIconsOnHoverAndTheTitleBarDragsAndMinimises() throws Exception {
		final Icon normal = LauncherFrame.playButton.getIcon();
		mouse(LauncherFrame.playButton, MouseEvent.MOUSE_ENTERED);
		// Hovering swaps the icon and leaving restores the same one.
		assertNotEquals(normal, LauncherFrame.playButton.getIcon());
		mouse(LauncherFrame.playButton, MouseEvent.MOUSE_EXITED);
		assertEquals(normal, LauncherFrame.playButton.getIcon());

		final int x = Loader.window.getX();
		final int y = Loader.window.getY();
		SwingUtilities.invokeAndWait(() -> {
			// Pressed at (100, 10) and dragged to (130, 30), so the window moves 30 right and 20
			// down.
			Loader.window.dispatchEvent(new MouseEvent(Loader.window, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, 100, 10, 1, false, MouseEvent.BUTTON1));
			Loader.window.dispatchEvent(new MouseEvent(Loader.window, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, 130, 30, 0, false));
		});
		assertEquals(x + 30, Loader.window.getX());
		assertEquals(y + 20, Loader.window.getY());

		final HoverButton minimise = find(Loader.window, HoverButton.class).stream()
				.filter(button -> "_".equals(button.getText())).findFirst().get();
		// The "_" button iconifies the window.
		SwingUtilities.invokeAndWait(minimise::doClick);
		assertEquals(Frame.ICONIFIED, Loader.window.getState());
	}
}
