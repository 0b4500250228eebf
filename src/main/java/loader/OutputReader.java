package loader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Simple thread that reads a stream and stores everything that is read for later
 * retrieval.
 */
final class OutputReader extends Thread {
    /**
     * Guarded by its own monitor. It is written by this thread and read by getOutput from other
     * threads.
     */
    private final StringBuilder output = new StringBuilder();
    private final BufferedReader reader;

    /**
     * Creates a new reader that reads the given stream.
     *
     * @param stream  the stream to read
     * @param charset the charset to use (e.g. UTF-8)
     */
    OutputReader(InputStream stream, String charset)
            throws UnsupportedEncodingException {
        reader = new BufferedReader(new InputStreamReader(stream, charset));
        // As a daemon, a read blocked on a stalled stream cannot keep the JVM alive.
        this.setDaemon(true);
        // Reading starts immediately so the child process cannot block on a full, unread output
        // pipe.
        start();
    }

    /**
     * Returns the output that was read. The returned string is isolated from
     * further changes.
     *
     * @return the output
     */
    final String getOutput() {
        synchronized (output) {
            return output.toString();
        }
    }

    @Override
    public final void run() {
        try {
            String line = reader.readLine();
            while (line != null) {
                synchronized (output) {
                    output.append(line);
                    // readLine strips line terminators, so every line gets '\n' back. For example,
                    // "a\r\nb" is stored as "a\nb\n".
                    output.append('\n');
                }
                line = reader.readLine();
            }
        } catch (IOException ex) {
            // An I/O error ends reading. Output read up to that point is kept.
            Logger.getLogger(Loader.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                reader.close();
            } catch (IOException ex) {
                Logger.getLogger(Loader.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
}
