/*
 * Tests the transformation model without any windows: loading and saving Konfiguracia files,
 * parsing and printing Predpis, building chains, and the closure over formats. nacitaj writes XML
 * into the test's temp folder and loads it through a fresh Konfiguracia, while vsetky flattens
 * okruh, format and transformation into one list. The model's collections are raw, so elements are
 * cast on the way out. The project's own conf.xml under Okna.KOREN serves as the realistic
 * fixture.
 */
package zenratix;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.xml.sax.SAXException;

/** The transformation model: configuration file, predpis and chains. */
class ModelTest {

    @TempDir
    Path priecinok;

    private static Konfiguracia nacitaj(File subor) throws Exception {
        Konfiguracia k = new Konfiguracia();
        k.nacitajKonfiguraciu(subor);
        return k;
    }

    /**
     * Always writes to k.xml, so each call overwrites the file from the previous call.
     */
    private Konfiguracia nacitaj(String xml) throws Exception {
        return nacitaj(Files.write(priecinok.resolve("k.xml"), xml.getBytes(StandardCharsets.UTF_8)).toFile());
    }

    private static List<JednoduchaTransformacia> vsetky(Konfiguracia k) {
        List<JednoduchaTransformacia> result = new ArrayList<>();
        for (Object o : k.okruhy) {
            for (Object f : ((Okruh) o).formaty) {
                for (Object jt : ((Format) f).jednoducheTransformacie) {
                    result.add((JednoduchaTransformacia) jt);
                }
            }
        }
        return result;
    }

    @Test
    void predpisZoSuboruSaPoVypiseNacitaRovnako() throws Exception {
        Konfiguracia k = nacitaj(Okna.KOREN.resolve("conf.xml").toFile());
        // The shipped conf.xml holds seven transformations counted across all okruhy.
        assertEquals(7, vsetky(k).size());
        for (JednoduchaTransformacia jt : vsetky(k)) {
            Predpis kopia = new Predpis();
            // Both the formatted and the compact XML must parse back to a predpis that prints the
            // same, and the same holds for its command.
            kopia.setPredpis(jt.predpis.printFormattedXML(""), "");
            assertEquals(jt.predpis.printFormattedXML(""), kopia.printFormattedXML(""));
            assertEquals(jt.predpis.getNormalizedValue(), kopia.getNormalizedValue());
            kopia.setPredpis(jt.predpis.printXML(), "");
            assertEquals(jt.predpis.printFormattedXML(""), kopia.printFormattedXML(""));
        }
    }

    /** A file the administration saves reads back to the same model. */
    @Test
    void ulozenaKonfiguraciaSaNacitaRovnako() throws Exception {
        Konfiguracia k = nacitaj(Okna.KOREN.resolve("conf.xml").toFile());
        File subor = priecinok.resolve("ulozena.xml").toFile();
        // Saves, reloads, then compares each okruh's printed XML in order.
        k.ulozKonfiguraciu(subor);
        Konfiguracia znova = nacitaj(subor);
        assertEquals(k.okruhy.size(), znova.okruhy.size());
        for (int i = 0; i < k.okruhy.size(); i++) {
            assertEquals(((Okruh) k.okruhy.get(i)).printFormattedXML(""), ((Okruh) znova.okruhy.get(i)).printFormattedXML(""));
        }
    }

    @Test
    void normalizovanaHodnotaJePrikazSoZvolenymiCastami() throws Exception {
        Predpis p = new Predpis();
        // The parts are: text, checkbox (off), selectbox (option druha), input file, text ">", and
        // output file.
        p.setPredpis("<predpis><text>  nastroj   -a </text>"
                + "<checkbox selected=\"no\" meno=\"c\"><predpis><text>-c</text><inputbox meno=\"n\" default=\"5\"/></predpis></checkbox>"
                + "<selectbox selected=\"druha\" meno=\"s\"><option meno=\"prva\"><predpis><text>-1</text></predpis></option>"
                + "<option meno=\"druha\"><predpis><text>-2</text><vstupnysubor/></predpis></option></selectbox>"
                + "<vstupnysubor/><text>&gt;</text><vystupnysubor/></predpis>", "");
        p.setVstup(new VstupnySubor("/tmp/a b's.txt"));
        p.setVystup(new VystupnySubor("/tmp/von.gz"));
        // Normalizing collapses whitespace and drops the unticked checkbox; option druha adds -2
        // plus its own input file; a quote inside a path becomes '\'' inside the single quotes.
        assertEquals("nastroj -a -2 '/tmp/a b'\\''s.txt' '/tmp/a b'\\''s.txt' > '/tmp/von.gz'", p.getNormalizedValue());
        // getValue keeps the text's own spaces, and the empty checkbox still adds a separator,
        // hence three spaces before -2.
        assertEquals("  nastroj   -a   -2 '/tmp/a b'\\''s.txt' '/tmp/a b'\\''s.txt' > '/tmp/von.gz'", p.getValue());

        // casti is indexed in document order, so index 1 is the checkbox and index 2 is the
        // selectbox.
        CheckBox c = (CheckBox) p.casti.get(1);
        c.enable();
        ((InputBox) c.getBoxByID(1)).setValue(" 12 ");
        SelectBox s = (SelectBox) p.casti.get(2);
        s.vybrana = (Option) s.moznosti.get(0);
        // With option prva the input file is no longer inserted by the selectbox, so it appears
        // only once.
        assertEquals("nastroj -a -c 12 -1 '/tmp/a b'\\''s.txt' > '/tmp/von.gz'", p.getNormalizedValue());
        assertTrue(p.isConfigurable());

        HashSet<Object> boxy = new HashSet<>();
        // IDs 0 to 4 reach five distinct boxes, and ID 5 is past the end.
        for (int id = 0; id < 5; id++) {
            boxy.add(p.getBoxByID(id));
        }
        assertEquals(5, boxy.size());
        assertFalse(boxy.contains(null));
        assertNull(p.getBoxByID(5));
    }

    @Test
    void chybnyPredpisNezmeniPovodny() throws Exception {
        Predpis p = new Predpis();
        p.setPredpis("<predpis><text>cat</text></predpis>", "");
        // An unclosed element, an unknown element and a root that is not predpis each throw
        // SAXException and keep the earlier predpis.
        assertThrows(SAXException.class, () -> p.setPredpis("<predpis><text>neukončený</predpis>", ""));
        assertThrows(SAXException.class, () -> p.setPredpis("<predpis><prikaz>x</prikaz></predpis>", ""));
        assertThrows(SAXException.class, () -> p.setPredpis("<text>x</text>", ""));
        assertEquals("cat", p.getNormalizedValue());
        assertFalse(p.isConfigurable());
    }

    @Test
    void konverziaNaChybajuciFormatSaVynecha() throws Exception {
        // The conversion to zz names a format missing from the okruh, so loading drops it and
        // keeps only a to b.
        Konfiguracia k = nacitaj("<konfiguracia><okruh meno=\"O\"><formaty>"
                + "<format meno=\"a\"><konverzia do=\"zz\"><predpis><text>x</text></predpis></konverzia>"
                + "<konverzia do=\"b\"><predpis><text>y</text></predpis></konverzia></format>"
                + "<format meno=\"b\"/></formaty></okruh></konfiguracia>");
        Format a = k.getOkruh("O").getFormat("a");
        assertEquals(1, a.jednoducheTransformacie.size());
        assertEquals("b", ((JednoduchaTransformacia) a.jednoducheTransformacie.get(0)).to.getMeno());
        assertNull(a.getTransformacieNaFormat("zz"));
        assertNull(k.getOkruh("P"));
        assertNull(k.getOkruh(null));
    }

    /** The closure joins chains through every format but never passes a format twice. */
    @Test
    void uzaverNeprejdeFormatomDvakrat() throws Exception {
        String konverzie = "";
        // The edges form the cycles a, b, a and b, c, d, b, so the closure has to stop at repeated
        // formats.
        String[][] hrany = {{"a", "b"}, {"b", "a"}, {"b", "c"}, {"c", "d"}, {"d", "b"}, {"a", "c"}};
        for (String[] h : hrany) {
            konverzie += "<format meno=\"" + h[0] + "\"><konverzia do=\"" + h[1] + "\"><predpis><text>"
                    + h[0] + h[1] + "</text></predpis></konverzia></format>";
        }
        Konfiguracia k = nacitaj("<konfiguracia><okruh meno=\"O\"><formaty>" + konverzie + "</formaty></okruh></konfiguracia>");
        k.vypocitajUzaver();
        Okruh o = k.getOkruh("O");

        HashSet<String> cesty = new HashSet<>();
        for (Object f : o.formaty) {
            Format from = (Format) f;
            // No chain leads from a format back to itself.
            assertNull(from.getTransformacieNaFormat(from.getMeno()));
            for (Iterator i = from.transformacie.values().iterator(); i.hasNext();) {
                for (Object r : (ArrayList) i.next()) {
                    TransformacnaRetaz tr = (TransformacnaRetaz) r;
                    String[] formaty = tr.vypisCesty().split(" -> ");
                    assertEquals(formaty.length, new HashSet<>(List.of(formaty)).size(), tr.vypisCesty());
                    // dlzka counts steps, one less than the formats on the path.
                    assertEquals(tr.dlzka + 1, formaty.length);
                    // Each path must appear only once across all formats.
                    assertTrue(cesty.add(tr.vypisCesty()), "twice: " + tr.vypisCesty());
                }
            }
        }
        assertTrue(cesty.contains("a -> b -> c -> d"));
        assertTrue(cesty.contains("c -> d -> b -> a"));
        assertTrue(cesty.contains("d -> b -> a -> c"));
        // a to c: directly and through b. a to d: a -> c -> d and a -> b -> c -> d.
        assertEquals(2, o.getFormat("a").getTransformacieNaFormat("c").size());
        assertEquals(2, o.getFormat("a").getTransformacieNaFormat("d").size());
    }
}
