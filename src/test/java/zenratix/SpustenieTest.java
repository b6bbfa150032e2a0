/*
 * Tests the main window's start-up and its exit path. One test starts the window in a folder that
 * has no settings.conf and closes the resulting error dialog. The other runs Koniec in a separate
 * JVM whose working directory is a prepared project folder, then checks its exit code and the
 * first line of its output.
 */
package zenratix;

import static org.junit.jupiter.api.Assertions.*;
import static zenratix.Okna.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import javax.swing.JMenuItem;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starting the program and ending it. */
class SpustenieTest {

    @TempDir
    Path priecinok;

    @AfterEach
    void zavri() throws Exception {
        // Disposes every window, so okno or dialog in the next test cannot find a window this test
        // left behind.
        zavriVsetko();
    }

    @Test
    void bezSettingsConfUkazeChybuAOtvoriSa() throws Exception {
        // The temp folder is empty, so settings.conf is missing.
        System.setProperty("user.dir", priecinok.toString());
        // Queued, so this thread stays free to close the error dialog the frame raises while it
        // starts.
        neskor(() -> new ZenratixMainFrame().setVisible(true));
        assertEquals("Chyba načítavania súboru!", dialog());
        ZenratixMainFrame f = okno(ZenratixMainFrame.class);
        assertTrue(polozky(f, "okruhComboBox").isEmpty());
    }

    /** Started as the README starts it, the program prints its project path, and Koniec ends it. */
    @Test
    void programVypiseCestuAKoniecHoUkonci() throws Exception {
        projekt(priecinok, "");
        // Uses the same java binary and class path as the test; the child's working directory is
        // the project folder, and its error stream goes to the test's output.
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), Koniec.class.getName())
                .directory(priecinok.toFile()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        // Sixty seconds covers Koniec's 30-second fallback.
        assertTrue(p.waitFor(60, TimeUnit.SECONDS), "the program did not end");
        String vystup = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Exit code 3 would mean the Koniec item did not end the process within 30 seconds; the
        // output serves as the failure message.
        assertEquals(0, p.exitValue(), vystup);
        // toRealPath resolves symbolic links in the temp path before it is compared with the first
        // printed line.
        assertEquals(priecinok.toRealPath().toString(), vystup.split("\n")[0]);
    }

    /** Starts the program through its main method and chooses Administrácia > Koniec. */
    public static class Koniec {
        public static void main(String[] args) throws Exception {
            ZenratixMainFrame.main(args);
            ZenratixMainFrame f = okno(ZenratixMainFrame.class);
            JMenuItem koniec = (JMenuItem) pole(f, "QuitMenuItem");
            neskor(() -> koniec.doClick());
            // If the program is still running after 30 seconds, exit code 3 marks the failure
            // instead of a hang.
            Thread.sleep(30000);
            System.exit(3);
        }
    }
}
