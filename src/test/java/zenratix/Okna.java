/*
 * Test helpers: a project folder of its own for each test, work on the event thread, the private
 * components of the program's windows, and the modal message dialogs that a test has to close.
 */
package zenratix;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

final class Okna {

    /**
     * Read once when the class is first used, so it still names the folder holding the shipped
     * files after projekt moves user.dir to a test folder; the zenratix.koren property overrides
     * the working directory.
     */
    static final Path KOREN = Paths.get(System.getProperty("zenratix.koren", System.getProperty("user.dir")));

    /** The shipped conf.xml and settings.conf in the folder, which becomes the project path. */
    static Path projekt(Path priecinok, String heslo) throws Exception {
        // Files.copy without options throws FileAlreadyExistsException if the folder already holds
        // the file, so a folder can be prepared only once.
        Files.copy(KOREN.resolve("conf.xml"), priecinok.resolve("conf.xml"));
        Files.copy(KOREN.resolve("settings.conf"), priecinok.resolve("settings.conf"));
        // Code that resolves files against user.dir now finds them in this folder, for the rest of
        // the JVM or until another test sets it again.
        System.setProperty("user.dir", priecinok.toString());
        // An empty password leaves settings.conf as it was copied; heslo must not be null.
        if (!heslo.isEmpty()) {
            new ProgramSettingsHandler().writePassword(heslo);
        }
        return priecinok;
    }

    /**
     * Writes obsah as UTF-8, replacing any existing file of that name, and returns it as a File.
     */
    static File subor(Path priecinok, String meno, String obsah) throws Exception {
        return Files.write(priecinok.resolve(meno), obsah.getBytes(StandardCharsets.UTF_8)).toFile();
    }

    static <T> T naEdt(Callable<T> praca) throws Exception {
        // invokeAndWait may not be called from the event thread itself, so work already on it runs
        // directly.
        if (SwingUtilities.isEventDispatchThread()) {
            return praca.call();
        }
        // The list carries the one result, or the thrown exception, out of the lambda back to the
        // calling thread.
        List<Object> vysledok = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                vysledok.add(praca.call());
            } catch (Exception ex) {
                vysledok.add(ex);
            }
        });
        // A checked or runtime exception from the work is rethrown here as it was thrown, not
        // wrapped.
        if (vysledok.get(0) instanceof Exception) {
            throw (Exception) vysledok.get(0);
        }
        @SuppressWarnings("unchecked")
        T t = (T) vysledok.get(0);
        return t;
    }

    static void naEdt(Runnable praca) throws Exception {
        // The null result is never an Exception, so this overload only returns or rethrows.
        naEdt(() -> {
            praca.run();
            return null;
        });
    }

    /** For work that opens a modal dialog: the test goes on while the dialog blocks the event thread. */
    static void neskor(Runnable praca) {
        SwingUtilities.invokeLater(praca);
    }

    static Object pole(Object objekt, String meno) throws Exception {
        // getDeclaredField sees only fields declared in that exact class, so the loop climbs to
        // superclasses to reach inherited private fields; when names repeat, the lowest declaring
        // class wins.
        for (Class<?> c = objekt.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(meno);
                f.setAccessible(true);
                return f.get(objekt);
            } catch (NoSuchFieldException ex) {
                // look in the superclass
            }
        }
        // Reached only when no class up to Object declares the name.
        throw new NoSuchFieldException(meno);
    }

    static void klik(Object okno, String tlacidlo) throws Exception {
        AbstractButton b = (AbstractButton) pole(okno, tlacidlo);
        // The click and its listeners run on the event thread, and this call waits for them; a
        // listener that opens a modal dialog would block here until the dialog closes, which
        // klikNeskor avoids.
        naEdt(() -> b.doClick());
    }

    static void klikNeskor(Object okno, String tlacidlo) throws Exception {
        AbstractButton b = (AbstractButton) pole(okno, tlacidlo);
        // Returns at once, so the caller can then wait for the dialog that the click opens.
        neskor(() -> b.doClick());
    }

    static void pis(Object okno, String pole, String text) throws Exception {
        JTextComponent t = (JTextComponent) pole(okno, pole);
        naEdt(() -> t.setText(text));
    }

    static String text(Object okno, String pole) throws Exception {
        Object p = pole(okno, pole);
        // The field must be a text component or a JLabel; any other type fails the cast with
        // ClassCastException.
        return naEdt(() -> p instanceof JTextComponent ? ((JTextComponent) p).getText() : ((javax.swing.JLabel) p).getText());
    }

    static void vyber(Object okno, String zoznam, Object polozka) throws Exception {
        JComboBox<?> c = (JComboBox<?>) pole(okno, zoznam);
        // In a combo box that is not editable, an item that is not among its entries leaves the
        // selection unchanged.
        naEdt(() -> c.setSelectedItem(polozka));
    }

    static List<Object> polozky(Object okno, String zoznam) throws Exception {
        JComboBox<?> c = (JComboBox<?>) pole(okno, zoznam);
        return naEdt(() -> {
            List<Object> p = new ArrayList<>();
            for (int k = 0; k < c.getItemCount(); k++) {
                p.add(c.getItemAt(k));
            }
            return p;
        });
    }

    static void cakaj(Callable<Boolean> podmienka) throws Exception {
        // The deadline is 20 seconds; the condition is checked at least once, so one that is
        // already true returns without sleeping.
        long koniec = System.currentTimeMillis() + 20000;
        // Each check runs on the event thread, where Swing components are meant to be read.
        while (!naEdt(podmienka)) {
            if (System.currentTimeMillis() > koniec) {
                throw new AssertionError("the condition did not come true in time");
            }
            // Sleeping off the event thread leaves it free to process the events the condition
            // waits for.
            Thread.sleep(50);
        }
    }

    /** The showing window of that class. */
    static <T extends Window> T okno(Class<T> trieda) throws Exception {
        List<T> najdene = new ArrayList<>();
        // The check is polled until a match appears, so a window that is still being created is
        // waited for rather than missed.
        cakaj(() -> {
            for (Window w : Window.getWindows()) {
                if (trieda.isInstance(w) && w.isShowing()) {
                    najdene.add(trieda.cast(w));
                    return true;
                }
            }
            return false;
        });
        // Holds the one window that the successful check added; if several are showing, it is the
        // first in Window.getWindows order.
        return najdene.get(0);
    }

    static boolean ukazane(Class<? extends Window> trieda) throws Exception {
        // Unlike okno, this checks once and does not wait.
        return naEdt(() -> {
            for (Window w : Window.getWindows()) {
                if (trieda.isInstance(w) && w.isShowing()) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Waits for a modal message dialog, closes it and returns its message. */
    static String dialog() throws Exception {
        List<String> sprava = new ArrayList<>();
        cakaj(() -> {
            for (Window w : Window.getWindows()) {
                // Only showing dialogs count, and the option pane may sit anywhere in the dialog's
                // component tree.
                JOptionPane op = w instanceof JDialog && w.isShowing() ? najdi(w, JOptionPane.class) : null;
                if (op != null) {
                    // String.valueOf turns a null message into "null" and any other message object
                    // into its toString text.
                    sprava.add(String.valueOf(op.getMessage()));
                    // Disposing the dialog ends its modal wait, so the code that showed it goes
                    // on.
                    w.dispose();
                    return true;
                }
            }
            return false;
        });
        return sprava.get(0);
    }

    static <T> T najdi(Container c, Class<T> trieda) {
        // Searches depth-first in component order: each child is tested before its own children,
        // and c itself is never tested.
        for (Component k : c.getComponents()) {
            if (trieda.isInstance(k)) {
                return trieda.cast(k);
            }
            if (k instanceof Container) {
                T t = najdi((Container) k, trieda);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    static ZenratixMainFrame hlavneOkno() throws Exception {
        return naEdt(() -> {
            // The frame is built and shown on the event thread; if construction opens a modal
            // dialog, this call blocks, so such tests use neskor instead.
            ZenratixMainFrame f = new ZenratixMainFrame();
            f.setVisible(true);
            return f;
        });
    }

    /** Picks a file or folder with the main window's chooser, opened by its "..." button. */
    static void vyberSubor(ZenratixMainFrame f, String tlacidlo, String cesta, File subor) throws Exception {
        JFileChooser fc = (JFileChooser) pole(f, "fc");
        // The chooser opens modally and would block the event thread, so the click is queued
        // rather than waited for.
        klikNeskor(f, tlacidlo);
        cakaj(() -> fc.isShowing());
        naEdt(() -> {
            // approveSelection closes the chooser as if its approve button were pressed, so the
            // window's handler receives the selected file.
            fc.setSelectedFile(subor);
            fc.approveSelection();
        });
        // Waiting until the text field named by cesta shows the absolute path confirms that the
        // window has handled the choice.
        cakaj(() -> text(f, cesta).equals(subor.getAbsolutePath()));
    }

    static void zavriVsetko() throws Exception {
        naEdt(() -> {
            // Window.getWindows also lists hidden windows, and disposing each one keeps a window
            // from one test out of the next.
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }
}
