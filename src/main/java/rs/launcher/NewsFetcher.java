package rs.launcher;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

/**
 * Reads the forum page and turns up to 15 headlines into HTML. It posts the result on the event
 * thread, even after a failed download, using whatever was collected.
 */
final class NewsFetcher extends Thread {

	// Fields
	
	private final JTextPane pane;

	// Constructor
	
	NewsFetcher(final LauncherFrame launcherFrame, final JTextPane pane) {
		this.pane = pane;
	}

	@Override
	public final void run() {
		final List<String> news = new ArrayList<String>();
		String line;
		final String url = System.getProperty("news.url", "https://news.example/forums/index.php?/forum/2-updates/");
		BufferedReader reader = null;
		try {

			System.setProperty("jsse.enableSNIExtension", "false");
			reader = new BufferedReader(new InputStreamReader(new URL(url).openStream()));
			boolean headlineNext = false;
			boolean addNewTag = true;
			String lastHref = "https://news.example";
			int headlineCount = 0;
			while ((line = reader.readLine()) != null) {

				// headlineNext is set by a headline marker, so this line is the headline text itself.
				if (headlineNext) {
					// A headline with this title is dropped and not counted toward the 15.
					if (line.contains("Runex: Economy Server")) {
						headlineNext = false;
						headlineCount--;
						continue;
					}
					// the headline is built from a copy so the checks below still see the raw line
					String item = line.trim();

					item = item.replace("&quot;", "\"");
					item = item.replace("&amp;", "&");
					item = item.replace("&rsquo;", "'");
					item = item.replace("&#039;", "'");
					final String href = escapeAttribute(lastHref);
					// "[Tag] Title" becomes a bold orange "Tag:" link followed by a white "Title"
					// link. Both point to the last href seen.
					item = item.replace("[", "<b><a href=\"" + href + "\" color='FF892C' style='text-decoration:none'>");
					item = item.replace("]", ":</b> </a><a href=\"" + href + "\" color='FFFFFF' style='text-decoration:none'>");
					item += "</a>";

					// Only the first headline kept gets the [NEW!] tag.
					if (addNewTag) {
						item = "<font color='00FF00'>[NEW!]</font>&nbsp;" + item;
						addNewTag = false;
					}

					news.add(item);
					headlineNext = false;
				}

				// Remembers the last single-quoted href; the trailing quote is cut off, so
				// href='/t/5' gives /t/5.
				if (line.contains("<a href=")) {

					for (String element : line.split(" ")) {
						if (element.contains("href='"))
							lastHref = element.replaceAll("href='", "").substring(0, element.replaceAll("href='", "").length() - 1);
					}
				}

				// headlineCount counts the headlines started, so the 16th marker stops reading.
				if (line.contains("<span itemprop=\"name headline\">")) {
					if (headlineCount >= 15)
						break;
					else {
						headlineNext = true;
						headlineCount++;
					}
				}
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			// Closed after a failed read too, so the connection is not left open
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		line = "<br>";
		for (String s : news) {

			// Also sizes the [NEW!] font tag, which is added before this step.
			s = s.replace("<font", "<font size=\"3\"");
			line += s + "<font size='1'><br><br></font>" +
					"<div style='height: 1px; font-size:0; background-color:" +
					"rbga(10, 10, 10, 0.5);'>" +
					"</div>" + "<font size='1'><br></font>";
		}
		line += "</div>";
		SwingUtilities.invokeLater(new NewsTextUpdater(this, pane, line));
	}

	/** Encodes the characters that would end a double-quoted attribute value. */
	private static String escapeAttribute(final String value) {
		return value.replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
