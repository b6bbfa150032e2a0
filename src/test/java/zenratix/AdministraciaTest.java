/*
 * Drives the administration window through Swing with the Okna helpers and checks its lists, the
 * predpis editor, undo and redo, rejected names and saving. Each test starts from a fresh project
 * with an empty password in its own temp folder, opens the main window and reaches
 * AdministraciaFrame through its menu item; @AfterEach closes every window so no frame outlives
 * its test. Widgets are fetched by field name with pole, and their reads go through naEdt so they
 * run on the Swing event thread. stav() folds all four lists, their selections and the command
 * field into one string, so a whole window state can be compared before and after each edit.
 */
package zenratix;

import static org.junit.jupiter.api.Assertions.*;
import static zenratix.Okna.*;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The administration window: its lists, edits, undo, redo and save. */
class AdministraciaTest {

    /**
     * A fresh folder per test; the saved conf.xml lands here, which the save test reads back.
     */
    @TempDir
    Path priecinok;

    ZenratixMainFrame f;
    AdministraciaFrame af;

    @BeforeEach
    void otvor() throws Exception {
        // The empty second argument gives a project with no password, so the administration menu
        // item opens the window directly instead of LoginFrame.
        projekt(priecinok, "");
        f = hlavneOkno();
        klik(f, "AdministraciaMenuItem");
        af = okno(AdministraciaFrame.class);
    }

    @AfterEach
    void zavri() throws Exception {
        zavriVsetko();
    }

    /**
     * Copies the model's items on the event thread, because Swing models may only be read there.
     */
    private List<Object> zoznam(String meno) throws Exception {
        JList<?> l = (JList<?>) pole(af, meno);
        return naEdt(() -> {
            List<Object> p = new ArrayList<>();
            for (int k = 0; k < l.getModel().getSize(); k++) {
                p.add(l.getModel().getElementAt(k));
            }
            return p;
        });
    }

    /**
     * Selects by value rather than by index, so the tests keep working when an edit shifts
     * positions in the list.
     */
    private void vyberZo(String zoznam, Object polozka) throws Exception {
        JList<?> l = (JList<?>) pole(af, zoznam);
        naEdt(() -> l.setSelectedValue(polozka, true));
    }

    /** What the window shows: each list with its selection, and the command. */
    private String stav() throws Exception {
        // Example result: "[Text, Kontrolný súčet]@0 [txt, gz, b64]@-1 ... base64 '' > ''", where
        // -1 is JList's index for no selection.
        String s = "";
        for (String meno : new String[] {"okruhyList", "vstupneFormatyList", "vystupneFormatyList", "transformacieList"}) {
            JList<?> l = (JList<?>) pole(af, meno);
            s += zoznam(meno) + "@" + naEdt(() -> l.getSelectedIndex()) + " ";
        }
        return s + text(af, "prikazField");
    }

    /**
     * Every child of nodesPanel is cast to JLabel, so any other component type there makes this
     * throw ClassCastException.
     */
    private List<String> uzly() throws Exception {
        JPanel p = (JPanel) pole(af, "nodesPanel");
        return naEdt(() -> {
            List<String> popisy = new ArrayList<>();
            for (Component c : p.getComponents()) {
                popisy.add(((JLabel) c).getText());
            }
            return popisy;
        });
    }

    @Test
    void zoznamyAPredpisVybranejKonverzie() throws Exception {
        assertEquals(Arrays.asList("Text", "Kontrolný súčet"), zoznam("okruhyList"));
        assertEquals(Arrays.asList("txt", "gz", "b64"), zoznam("vstupneFormatyList"));
        assertEquals(Arrays.asList("txt", "gz", "b64"), zoznam("vystupneFormatyList"));
        // Picking gz as input and b64 as output narrows transformacieList to the single entry "3".
        vyberZo("vstupneFormatyList", "gz");
        vyberZo("vystupneFormatyList", "b64");
        assertEquals(Arrays.asList("3"), zoznam("transformacieList"));
        vyberZo("transformacieList", "3");
        // The checkbox is stored unselected, so it appears among the nodes but adds nothing to the
        // command shown below.
        assertTrue(text(af, "predpisArea").contains("<checkbox selected=\"no\" meno=\"Šírka riadku\">"));
        assertEquals(Arrays.asList("text: base64", "checkbox: Šírka riadku", "vstupný súbor", "text: >", "výstupný súbor"), uzly());
        assertEquals("base64 '' > ''", text(af, "prikazField"));

        // This predpis never closes its root element, so applying it shows an error dialog and
        // leaves the command and all five nodes as they were.
        pis(af, "predpisArea", "<predpis><text>base64 -w 0</text><vstupnysubor/>");
        klikNeskor(af, "pouzitPredpisButton");
        assertFalse(dialog().isEmpty());
        assertEquals("base64 '' > ''", text(af, "prikazField"));
        assertEquals(5, uzly().size());

        // A valid predpis replaces the command; the empty file paths are still quoted as ''.
        pis(af, "predpisArea", "<predpis><text>base64 -w 0</text><vstupnysubor/><text>&gt;</text><vystupnysubor/></predpis>");
        klik(af, "pouzitPredpisButton");
        assertEquals("base64 -w 0 '' > ''", text(af, "prikazField"));
        assertEquals(4, uzly().size());
        // Undo must also restore the old predpis text, checkbox included, not just the command.
        klik(af, "undoButton");
        assertEquals("base64 '' > ''", text(af, "prikazField"));
        assertTrue(text(af, "predpisArea").contains("<checkbox"));
        klik(af, "redoButton");
        assertEquals("base64 -w 0 '' > ''", text(af, "prikazField"));
    }

    @Test
    void upravySpatAZnova() throws Exception {
        // Each entry is {state before the click, state after it}, at the same index as its row in
        // upravy.
        List<String[]> stavy = new ArrayList<>();
        // Each row holds the field to type into (null for none), the text to type, and the button
        // to click.
        String[][] upravy = {
            {"okruhField", "Nový", "pridajOkruhButton"},
            {"formatField", "a", "pridajFormatButton"},
            {"formatField", "b", "pridajFormatButton"},
            {null, null, "pridajTransformaciuButton"},
            {null, null, "zmazTransformaciuButton"},
            {null, null, "zmazFormatButton"},
            {null, null, "zmazOkruhButton"},
        };
        for (String[] u : upravy) {
            // These buttons act on the current selection, so it is set first; it is set before
            // pred is captured, so undo must restore those selections too.
            if (u[2].equals("pridajTransformaciuButton")) {
                vyberZo("vstupneFormatyList", "a");
                vyberZo("vystupneFormatyList", "b");
            } else if (u[2].equals("zmazFormatButton")) {
                vyberZo("vstupneFormatyList", "a");
            }
            String pred = stav();
            if (u[0] != null) {
                pis(af, u[0], u[1]);
            }
            klik(af, u[2]);
            stavy.add(new String[] {pred, stav()});
        }
        // After adding format a: okruh Nový is selected at index 2, a is selected as input, and no
        // output is selected.
        assertTrue(stavy.get(1)[1].startsWith("[Text, Kontrolný súčet, Nový]@2 [a]@0 [a]@-1"), stavy.get(1)[1]);
        // After adding the transformation, the lists show a at index 0 and b at index 1 as the
        // chosen pair, and the new transformation "0" is selected.
        assertTrue(stavy.get(3)[1].contains("[a, b]@0 [a, b]@1 [0]@0"), stavy.get(3)[1]);
        // After deleting format a, only b is left, nothing is selected and no transformation
        // remains.
        assertTrue(stavy.get(5)[1].contains("[b]@-1 [b]@-1 []@-1"), stavy.get(5)[1]);
        // Deleting okruh Nový moves the selection to index 0, and its formats txt, gz and b64 are
        // listed again.
        assertTrue(stavy.get(6)[1].startsWith("[Text, Kontrolný súčet]@0 [txt, gz, b64]@-1"), stavy.get(6)[1]);

        // Undo in reverse order must reproduce every "before" string exactly, and redo in forward
        // order every "after" string.
        for (int k = upravy.length - 1; k >= 0; k--) {
            klik(af, "undoButton");
            assertEquals(stavy.get(k)[0], stav(), "undo " + upravy[k][2]);
        }
        for (int k = 0; k < upravy.length; k++) {
            klik(af, "redoButton");
            assertEquals(stavy.get(k)[1], stav(), "redo " + upravy[k][2]);
        }
    }

    @Test
    void obsadeneMenaSaOdmietnu() throws Exception {
        // Undo after two rejected adds still equals pred, so a rejection changes nothing that undo
        // could revert.
        String pred = stav();
        pis(af, "okruhField", "Text");
        // klikNeskor is used wherever the click raises a message dialog; dialog() then returns
        // that dialog's text.
        klikNeskor(af, "pridajOkruhButton");
        assertEquals("Okruh Text už existuje!", dialog());
        pis(af, "formatField", "gz");
        klikNeskor(af, "pridajFormatButton");
        assertEquals("Formát gz už existuje!", dialog());
        assertEquals(pred, stav());
        klik(af, "undoButton");
        assertEquals(pred, stav());
    }

    /** Save, close: the main window lists the saved configuration and converts through it. */
    @Test
    void ulozenaKonverziaSaPouzijeVHlavnomOkne() throws Exception {
        // Builds a new format riadky in Kontrolný súčet and a txt to riadky transformation that
        // counts lines with wc -l.
        vyberZo("okruhyList", "Kontrolný súčet");
        pis(af, "formatField", "riadky");
        klik(af, "pridajFormatButton");
        vyberZo("vstupneFormatyList", "txt");
        vyberZo("vystupneFormatyList", "riadky");
        klik(af, "pridajTransformaciuButton");
        // &lt; and &gt; are the XML escapes for < and >, so the stored command reads wc -l <
        // 'input' > 'output'.
        pis(af, "predpisArea", "<predpis><text>wc -l &lt;</text><vstupnysubor/><text>&gt;</text><vystupnysubor/></predpis>");
        klik(af, "pouzitPredpisButton");
        klikNeskor(af, "saveButton");
        assertEquals("Konfigurácia uložená.", dialog());
        assertTrue(Files.readString(priecinok.resolve("conf.xml")).contains("<format meno=\"riadky\">"));
        klik(af, "closeButton");
        // The main window stays disabled while administration is open, so this waits until it is
        // enabled again and the admin frame is disposed.
        cakaj(() -> f.isEnabled() && !af.isDisplayable());

        vyber(f, "okruhComboBox", "Kontrolný súčet");
        // The leading "" is the combo's empty choice, and riadky now comes from the saved file.
        assertEquals(Arrays.asList("", "txt", "md5", "sha256", "riadky"), polozky(f, "vstupnyFormatComboBox"));
        File ciel = priecinok.resolve("von").toFile();
        ciel.mkdir();
        vyberSubor(f, "findDestinationButton", "destinationPath", ciel);
        // Three lines of input, so wc -l writes 3.
        vyberSubor(f, "findSourceButton", "sourcePath", subor(priecinok, "a.txt", "1\n2\n3\n"));
        vyber(f, "vystupnyFormatComboBox", "riadky");
        klik(f, "convertButton");
        KonverziaFrame kf = okno(KonverziaFrame.class);
        cakaj(() -> text(kf, "vysledokArea").startsWith("Hotovo"));
        // The output is named after the source's base name plus the output format: a.txt becomes
        // a.riadky.
        assertEquals("3", Files.readString(ciel.toPath().resolve("a.riadky")).trim());
    }
}
