/*
 * Checks how ZenratixMainFrame's combo boxes, buttons and detail labels follow the choice of
 * source file, destination folder, okruh and formats. Besides the widgets, the tests read the
 * static ZenratixMainFrame.p, which holds the current okruh, input format, input file name and
 * chosen chain. Each format combo begins with an empty item meaning nothing is chosen.
 * convertButton stays off until a source, a destination and an output format yield a chain;
 * settingsButton is on for some chains and off for others.
 */
package zenratix;

import static org.junit.jupiter.api.Assertions.*;
import static zenratix.Okna.*;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The main window's choices: file, folder, okruh, formats and chain. */
class HlavneOknoTest {

    @TempDir
    Path priecinok;

    ZenratixMainFrame f;

    @BeforeEach
    void otvor() throws Exception {
        projekt(priecinok, "");
        f = hlavneOkno();
    }

    @AfterEach
    void zavri() throws Exception {
        zavriVsetko();
    }

    /**
     * Reads the button state on the event thread.
     */
    private boolean povolene(String tlacidlo) throws Exception {
        JButton b = (JButton) pole(f, tlacidlo);
        return naEdt(() -> b.isEnabled());
    }

    @Test
    void naZaciatkuOkruhyZoSettingsConfAFormatyPrvehoOkruhu() throws Exception {
        assertEquals(Arrays.asList("Text", "Kontrolný súčet"), polozky(f, "okruhComboBox"));
        // The first okruh, Text, is current at start.
        assertEquals("Text", naEdt(() -> ZenratixMainFrame.p.o.getMeno()));
        assertEquals(Arrays.asList("", "txt", "gz", "b64"), polozky(f, "vstupnyFormatComboBox"));
        assertEquals(Arrays.asList("", "txt", "gz", "b64"), polozky(f, "vystupnyFormatComboBox"));
        assertFalse(povolene("convertButton"));
    }

    @Test
    void zdrojovySuborVyberieFormatPodlaPripony() throws Exception {
        // The .gz extension picks gz as the input format; the output list then drops gz, and the
        // stored input name loses its extension.
        vyberSubor(f, "findSourceButton", "sourcePath", subor(priecinok, "data.gz", "x"));
        assertEquals("gz", ((javax.swing.JComboBox<?>) pole(f, "vstupnyFormatComboBox")).getSelectedItem());
        assertEquals(Arrays.asList("", "txt", "b64"), polozky(f, "vystupnyFormatComboBox"));
        assertEquals("data", ZenratixMainFrame.p.menoVstupnehoSuboru);
    }

    /** A file whose extension is no format keeps the chosen input format, and Konverzia uses it. */
    @Test
    void neznamaPriponaPonechaZvolenyFormat() throws Exception {
        vyber(f, "vstupnyFormatComboBox", "b64");
        File ciel = priecinok.resolve("von").toFile();
        ciel.mkdir();
        vyberSubor(f, "findDestinationButton", "destinationPath", ciel);
        // The .bin extension matches no format, so b64 stays as the input format and the chain
        // shown is b64 -> gz -> txt.
        vyberSubor(f, "findSourceButton", "sourcePath", subor(priecinok, "kodovane.bin", "x"));
        assertEquals("b64", ((javax.swing.JComboBox<?>) pole(f, "vstupnyFormatComboBox")).getSelectedItem());
        assertEquals("b64", ZenratixMainFrame.p.vstupnyFormat.getMeno());
        vyber(f, "vystupnyFormatComboBox", "txt");
        assertTrue(povolene("convertButton"));
        assertEquals("b64 -> gz -> txt", text(f, "TransfCestaDetaily"));
    }

    @Test
    void retazeZVstupuDoVystupuAjDvojkrokove() throws Exception {
        vyberSubor(f, "findSourceButton", "sourcePath", subor(priecinok, "a.txt", "x"));
        // A source alone is not enough: destination and output format are still missing.
        assertFalse(povolene("convertButton"));
        File ciel = priecinok.resolve("von").toFile();
        ciel.mkdir();
        vyberSubor(f, "findDestinationButton", "destinationPath", ciel);
        vyber(f, "vystupnyFormatComboBox", "b64");

        // Two chains lead from txt to b64, the direct one first and the one through gz second.
        assertEquals(2, polozky(f, "TransformaciaComboBox").size());
        assertTrue(povolene("convertButton"));
        assertFalse(povolene("settingsButton"));
        assertEquals("1", text(f, "pocetTransformaciiDetaily"));
        assertEquals("txt -> b64", text(f, "TransfCestaDetaily"));
        // The output path is the destination folder, the source's base name and the output format:
        // von/a.b64.
        assertEquals(ciel + "/a.b64", ZenratixMainFrame.p.pouzitaTransRetaz.vystup.cesta);

        vyber(f, "TransformaciaComboBox", polozky(f, "TransformaciaComboBox").get(1));
        assertEquals("2", text(f, "pocetTransformaciiDetaily"));
        assertEquals("txt -> gz -> b64", text(f, "TransfCestaDetaily"));
        assertTrue(povolene("settingsButton"));

        // Choosing the empty output item turns both buttons off again.
        vyber(f, "vystupnyFormatComboBox", "");
        assertFalse(povolene("convertButton"));
        assertFalse(povolene("settingsButton"));
    }

    @Test
    void inyOkruhAVstupnyFormatObnovaZoznamy() throws Exception {
        vyberSubor(f, "findSourceButton", "sourcePath", subor(priecinok, "a.txt", "x"));
        File ciel = priecinok.resolve("von").toFile();
        ciel.mkdir();
        vyberSubor(f, "findDestinationButton", "destinationPath", ciel);
        vyber(f, "vystupnyFormatComboBox", "gz");
        assertTrue(povolene("convertButton"));

        // Switching the okruh refills the lists; txt exists there too, so it stays the input
        // format, and the outputs exclude it.
        vyber(f, "okruhComboBox", "Kontrolný súčet");
        assertEquals(Arrays.asList("", "txt", "md5", "sha256"), polozky(f, "vstupnyFormatComboBox"));
        assertEquals("txt", ZenratixMainFrame.p.vstupnyFormat.getMeno());
        assertEquals(Arrays.asList("", "md5", "sha256"), polozky(f, "vystupnyFormatComboBox"));
        assertFalse(povolene("convertButton"));

        vyber(f, "vystupnyFormatComboBox", "sha256");
        assertTrue(povolene("convertButton"));
        assertFalse(povolene("settingsButton"));

        // md5 has no conversion onward, so the output list holds only the empty item and no chain
        // is chosen.
        vyber(f, "vstupnyFormatComboBox", "md5");
        assertEquals(Arrays.asList(""), polozky(f, "vystupnyFormatComboBox"));
        assertNull(ZenratixMainFrame.p.pouzitaTransRetaz);
        assertFalse(povolene("convertButton"));
    }
}
