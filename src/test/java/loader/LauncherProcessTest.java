/*
 * Runs the launcher in a separate JVM with its home, update site and news address set by system
 * properties, clicks one button by action command, and checks the JVM's output and exit code,
 * since Play and X end that JVM. A StubSite serves a version number and a generated client jar
 * whose main class is Client, and both output streams go to one log file that is read after the
 * run.
 */
package loader;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import support.Components;
import support.StubSite;

/** The launcher in its own process, since Play and "X" end it. */
class LauncherProcessTest {

    @TempDir
    Path home;

    /**
     * The game client for the tests: turns 2048m down the way a JVM that can't reserve it does,
     * and logs more to its error stream than a pipe holds.
     */
    public static final class Client {
        public static void main(String[] args) {
            // The maximum heap in MB: launched at -Xmx2048m it is above 1536, so the client prints
            // the JVM's reservation error and exits 1, while at -Xmx1024m it goes on, which is why
            // playDownloads expects both heap sizes in the output.
            long heap = Runtime.getRuntime().maxMemory() / (1024 * 1024);
            if (heap > 1536) {
                System.out.println("Could not reserve enough space for 2097152KB object heap");
                System.exit(1);
            }
            // 20000 lines of 9 bytes, 180000 bytes in all, so a client whose error stream is never
            // read would stall before printing that it started.
            System.err.print("log line\n".repeat(20000));
            System.out.println("client started at " + heap + " MB");
        }
    }

    /** Starts the launcher by its main, then clicks the button with the given action command. */
    public static final class Click {
        public static void main(String[] args) throws Exception {
            Loader.main(args);
            // Queued on the Swing thread so it runs after main has built the window; every button
            // whose action command equals the argument is clicked.
            SwingUtilities.invokeLater(() -> Components.find(Loader.window, AbstractButton.class).stream()
                    .filter(button -> args[0].equals(button.getActionCommand())).forEach(AbstractButton::doClick));
        }
    }

    /** A client jar past the size under which the launcher always downloads again. */
    private static byte[] clientJar() throws Exception {
        // The manifest's main class makes the jar start Client, whose class bytes are copied from
        // the test classpath under their package path.
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, Client.class.getName());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (JarOutputStream jar = new JarOutputStream(bytes, manifest);
                InputStream client = Client.class.getResourceAsStream("LauncherProcessTest$Client.class")) {
            jar.putNextEntry(new JarEntry("loader/LauncherProcessTest$Client.class"));
            client.transferTo(jar);
            jar.putNextEntry(new JarEntry("padding"));
            // 1300000 random bytes keep the jar past the size threshold, since random data barely
            // compresses; seed 1 gives the same bytes on every call, so the served jar can be
            // compared with the saved one.
            byte[] padding = new byte[1300000];
            new Random(1).nextBytes(padding);
            jar.write(padding);
        }
        return bytes.toByteArray();
    }

    private String run(StubSite site, String button) throws Exception {
        return run(site, button, System.getenv("PATH"), 0);
    }

    /** Runs the launcher with the given PATH, where it looks for the java that starts the client. */
    private String run(StubSite site, String button, String path, int exitValue) throws Exception {
        File log = new File(home.toFile(), "launcher.log");
        // Same java and classpath as the tests, with user.home and both addresses pointed at the
        // temporary folder and the stub site; output goes to a file so the launcher never blocks
        // on a full pipe.
        ProcessBuilder launcher = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "-Duser.home=" + home,
                "-Dupdate.url=" + site.url("/"), "-Dnews.url=" + site.url("/updates"),
                Click.class.getName(), button).redirectErrorStream(true).redirectOutput(log);
        launcher.environment().put("PATH", path);
        Process process = launcher.start();
        // Waits at most 30 seconds; the forced destroy keeps a hung launcher from outliving the
        // test, and the log is the message of each failing assertion.
        boolean ended = process.waitFor(30, TimeUnit.SECONDS);
        process.destroyForcibly();
        String output = Files.readString(log.toPath());
        assertTrue(ended, output);
        assertEquals(exitValue, process.exitValue(), output);
        return output;
    }

    @Test
    void playDownloadsTheClientOnceAndStartsIt() throws Exception {
        byte[] jar = clientJar();
        try (StubSite site = new StubSite(Map.of("/client.version", "7\n".getBytes(), "/client.jar", jar))) {
            // With nothing stored, the first Play downloads the jar and stores version 7.
            String output = run(site, "play");
            assertTrue(output.contains("Launching at -Xmx2048m"), output);
            assertTrue(output.contains("Launching at -Xmx1024m"), output);
            assertTrue(output.contains("client started at"), output);
            File base = new File(home.toFile(), ".runex-launcher");
            assertArrayEquals(jar, Files.readAllBytes(new File(base, "client.jar").toPath()));
            assertEquals("7", Files.readString(new File(base, "client.version").toPath()).trim());

            // The second Play finds stored 7 equal to published 7, so the jar is requested only
            // once across both runs.
            output = run(site, "play");
            assertTrue(output.contains("Client up to date!") && output.contains("client started at"), output);
            assertEquals(1, site.requests("/client.jar"));
        }
    }

    @Test
    void playEndsTheLauncherWhenTheClientCannotStart() throws Exception {
        try (StubSite site = new StubSite(Map.of("/client.version", "7\n".getBytes(), "/client.jar", clientJar()))) {
            // With PATH set to the temporary home, no java is found, so starting the client fails
            // and the launcher ends with exit code 1.
            assertTrue(run(site, "play", home.toString(), 1).contains("Cannot run program \"java\""));
        }
    }

    @Test
    void closeButtonEndsTheLauncher() throws Exception {
        try (StubSite site = new StubSite(Map.of())) {
            // X ends the launcher before anything is launched.
            assertFalse(run(site, "X").contains("Launching"));
        }
    }
}
