/*
 * The transformation configuration: its okruhy, read from and written to the configuration XML.
 * An okruh's formats are all registered before its konverzie are read, because a direct
 * conversion is added only when its target format is in the okruh.
 */
package zenratix;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Trieda reprezentujuca konfiguraciu transformacii.
 */
public class Konfiguracia {

    /** Zoznam okruhov. */
    public ArrayList okruhy = new ArrayList();

    /**
     * @param meno - presne meno okruhu
     * @return okruh alebo null
     */
    public Okruh getOkruh(String meno) {
        if (meno == null) {
            return null;
        }
        Iterator i = okruhy.iterator();
        while (i.hasNext()) {
            Okruh o = (Okruh) i.next();
            if (o.getMeno().compareTo(meno) == 0) {
                return o;
            }
        }
        return null;
    }

    /**
     * Nacita okruhy zo suboru s konfiguraciou.
     * @param subor
     */
    public void nacitajKonfiguraciu(File subor) throws ParserConfigurationException, SAXException, IOException {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(subor);
        Iterator i = deti(doc.getDocumentElement(), "okruh").iterator();
        while (i.hasNext()) {
            Element okruhElement = (Element) i.next();
            Okruh o = new Okruh(okruhElement.getAttribute("meno"));

            ArrayList formaty = new ArrayList();
            Iterator j = deti(okruhElement, "formaty").iterator();
            while (j.hasNext()) {
                formaty.addAll(deti((Element) j.next(), "format"));
            }
            j = formaty.iterator();
            while (j.hasNext()) {
                o.pridajFormat(((Element) j.next()).getAttribute("meno"));
            }

            j = formaty.iterator();
            while (j.hasNext()) {
                Element formatElement = (Element) j.next();
                Format from = o.getFormat(formatElement.getAttribute("meno"));
                Iterator k = deti(formatElement, "konverzia").iterator();
                while (k.hasNext()) {
                    Element konverzia = (Element) k.next();
                    Format to = o.getFormat(konverzia.getAttribute("do"));
                    if (to == null) {
                        // A target that is no format of the okruh stays unregistered, so
                        // pridajJednoduchuTransformaciu leaves this conversion out.
                        to = new Format(konverzia.getAttribute("do"), o);
                    }
                    JednoduchaTransformacia jt = new JednoduchaTransformacia(from, to, o);
                    ArrayList predpis = deti(konverzia, "predpis");
                    if (predpis.size() > 0) {
                        jt.predpis.nacitaj((Element) predpis.get(0));
                    }
                    from.pridajJednoduchuTransformaciu(jt);
                }
            }
            okruhy.add(o);
        }
    }

    /**
     * Vypocita transformacne retazce kazdeho okruhu.
     */
    public void vypocitajUzaver() {
        Iterator i = okruhy.iterator();
        while (i.hasNext()) {
            ((Okruh) i.next()).vypocitajUzaver();
        }
    }

    /**
     * Zapise konfiguraciu do suboru.
     * @param subor
     */
    public void ulozKonfiguraciu(File subor) throws IOException {
        String nl = System.getProperty("line.separator");
        String result = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + nl + "<konfiguracia>" + nl;
        Iterator i = okruhy.iterator();
        while (i.hasNext()) {
            result = result + "   " + ((Okruh) i.next()).printFormattedXML("   ");
        }
        result = result + "</konfiguracia>" + nl;
        Files.write(subor.toPath(), result.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * @param rodic
     * @param meno - meno hladanych prvkov, null pre vsetky
     * @return priame podprvky daneho mena v poradi
     */
    static ArrayList deti(Element rodic, String meno) {
        ArrayList result = new ArrayList();
        NodeList uzly = rodic.getChildNodes();
        for (int k = 0; k < uzly.getLength(); k++) {
            Node uzol = uzly.item(k);
            if (uzol instanceof Element && (meno == null || ((Element) uzol).getTagName().equals(meno))) {
                result.add(uzol);
            }
        }
        return result;
    }
}
