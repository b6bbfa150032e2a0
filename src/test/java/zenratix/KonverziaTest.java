/*
 * Runs whole conversions from the main window and checks the files they write, plus how
 * SettingsFrame changes the command of the next run. The destination folder has a space in its
 * name, so the quoted paths inside the generated commands are exercised. konverzia() is the shared
 * step: it opens KonverziaFrame, waits for the result, closes the frame and waits for the main
 * window to return, so one test can run several conversions in a row.
 */
package zenratix;

import static org.junit.jupiter.api.Assertions.*;
import static zenratix.Okna.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.zip.GZIPInputStream;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Konverzia and Nastavenia windows. */
class KonverziaTest {

    @TempDir
    Path priecinok;

    ZenratixMainFrame f;
    File ciel;

    @BeforeEach
    void otvor() throws Exception {
        projekt(priecinok, "");
        f = hlavneOkno();
        // The space in the folder name forces the shell quoting of output paths to work.
        ciel = priecinok.resolve("výstup s medzerou").toFile();
        ciel.mkdir();
        vyberSubor(f, "findDestinationButton", "destinationPath", ciel);
    }

    @AfterEach
    void zavri() throws Exception {
        zavriVsetko();
    }

    /** Runs Konverzia, waits for its result, closes the window and returns the result. */
    private String konverzia() throws Exception {
        klik(f, "convertButton");
        KonverziaFrame kf = okno(KonverziaFrame.class);
        // The main window is disabled for as long as KonverziaFrame is open.
        assertFalse(f.isEnabled());
        // The result is filled in later, so this waits for any text before reading it.
        cakaj(() -> !text(kf, "vysledokArea").isEmpty());
        String vysledok = text(kf, "vysledokArea");
        klik(kf, "CloseButton");
        cakaj(() -> f.isEnabled() && !kf.isDisplayable());
        return vysledok;
    }

    /**
     * Decompresses the written .gz bytes in memory, so the content can be compared with the input.
     */
    private static byte[] gunzip(byte[] data) throws Exception {
        return new GZIPInputStream(new java.io.ByteArrayInputStream(data)).readAllBytes();
    }

    @Test
    void jednokrokovaADvojkrokovaRetazZapisuVystup() throws Exception {
        vyberSubor(f, "findSourceButton", "sourcePath", subor(priecinok, "list.txt", "ahoj svet\n"));
        vyber(f, "vystupnyFormatComboBox", "gz");
        assertEquals("Hotovo: " + ciel + "/list.gz", konverzia());
        assertEquals("ahoj svet\n", new String(gunzip(Files.readAllBytes(ciel.toPath().resolve("list.gz"))), StandardCharsets.UTF_8));

        vyber(f, "vystupnyFormatComboBox", "b64");
        // Item 1 is the two-step chain txt -> gz -> b64, so the output is base64 of gzip data.
        vyber(f, "TransformaciaComboBox", polozky(f, "TransformaciaComboBox").get(1));
        assertEquals("Hotovo: " + ciel + "/list.b64", konverzia());
        byte[] b64 = Files.readAllBytes(ciel.toPath().resolve("list.b64"));
        // The MIME decoder is used because it skips the line breaks that wrapped base64 output
        // contains.
        byte[] gz = Base64.getMimeDecoder().decode(b64);
        assertEquals("ahoj svet\n", new String(gunzip(gz), StandardCharsets.UTF_8));
    }

    @Test
    void chybnyKrokZastaviRetazAUkazeChybu() throws Exception {
        // Invalid base64 makes step 1 of the two-step chain b64 -> gz -> txt fail; the result
        // names that step, carries the tool's message, and no output file is written.
        vyberSubor(f, "findSourceButton", "sourcePath", subor(priecinok, "zle.b64", "toto nie je base64 !!!\n"));
        vyber(f, "vystupnyFormatComboBox", "txt");
        assertEquals("2", text(f, "pocetTransformaciiDetaily"));
        String vysledok = konverzia();
        assertTrue(vysledok.startsWith("Chyba v kroku 1: base64 -d"), vysledok);
        assertTrue(vysledok.contains("invalid input"), vysledok);
        assertFalse(new File(ciel, "zle.txt").exists());
    }

    private static String cisla() {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < 300; k++) {
            // Gives 300 varied lines: k=1 gives 919, k=2 gives 838, k=3 gives 757.
            sb.append(k * 7919 % 1000).append('\n');
        }
        return sb.toString();
    }

    @Test
    void nastaveniaMeniaDalsiuKonverziu() throws Exception {
        vyberSubor(f, "findSourceButton", "sourcePath", subor(priecinok, "list.txt", cisla()));
        vyber(f, "vystupnyFormatComboBox", "gz");
        klik(f, "settingsButton");
        SettingsFrame sf = okno(SettingsFrame.class);
        assertFalse(f.isEnabled());
        // The first JComboBox in the frame is the level choice; selecting "najlepšia" rewrites the
        // chain's gzip predpis to -9 at once, before OK is pressed.
        JComboBox<?> uroven = najdi(sf.getContentPane(), JComboBox.class);
        naEdt(() -> uroven.setSelectedItem("najlepšia"));
        JednoduchaTransformacia gzip = (JednoduchaTransformacia) ZenratixMainFrame.p.pouzitaTransRetaz.jednoducheTransformacie.get(0);
        assertTrue(gzip.predpis.getNormalizedValue().startsWith("gzip -c -9 '"));
        klik(sf, "OkButton");
        cakaj(() -> f.isEnabled() && !sf.isDisplayable());
        konverzia();

        // The list.gz written by the first run becomes the source of the next chain.
        vyberSubor(f, "findSourceButton", "sourcePath", new File(ciel, "list.gz"));
        vyber(f, "vystupnyFormatComboBox", "b64");
        klik(f, "settingsButton");
        SettingsFrame sf2 = okno(SettingsFrame.class);
        JCheckBox sirka = najdi(sf2.getContentPane(), JCheckBox.class);
        JTextField znakov = najdi(sf2.getContentPane(), JTextField.class);
        // The character-count field stays hidden until the width checkbox is ticked.
        assertFalse(naEdt(() -> znakov.isShowing()));
        naEdt(() -> sirka.doClick());
        assertTrue(naEdt(() -> znakov.isShowing()));
        naEdt(() -> znakov.setText("10"));
        klik(sf2, "OkButton");
        assertEquals("Hotovo: " + ciel + "/list.b64", konverzia());
        for (String riadok : Files.readAllLines(ciel.toPath().resolve("list.b64"))) {
            assertTrue(riadok.length() <= 10, riadok);
        }

        klik(f, "settingsButton");
        SettingsFrame sf3 = okno(SettingsFrame.class);
        JCheckBox sirka3 = najdi(sf3.getContentPane(), JCheckBox.class);
        // Reopening settings shows the checkbox still ticked, so the choice is kept on the chain
        // between runs.
        assertTrue(naEdt(() -> sirka3.isSelected()));
        naEdt(() -> sirka3.doClick());
        klik(sf3, "OkButton");
        konverzia();
        // With the checkbox cleared, lines go back to 76 characters, the width seen when no limit
        // is given.
        assertEquals(76, Files.readAllLines(ciel.toPath().resolve("list.b64")).get(0).length());
    }
}
