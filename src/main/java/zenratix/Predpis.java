/*
 * The template of one command line: an ordered list of parts, each a text (String), an InputBox, a
 * CheckBox, a SelectBox, a VstupnySubor or a VystupnySubor. getValue joins the parts' values with
 * spaces; getNormalizedValue gives the command that is run, each file path quoted for the shell.
 * setPredpis replaces the parts with those of a parsed <predpis> document, numbering its boxes and
 * options in document order.
 */
package zenratix;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Trieda reprezentujuca predpis prikazu transformacie.
 */
public class Predpis {

    /** Casti predpisu v poradi. */
    public ArrayList casti = new ArrayList();

    public boolean pridajText(String text) {
        return casti.add(text);
    }

    public boolean pridajInputBox(InputBox ib) {
        return casti.add(ib);
    }

    public boolean pridajCheckBox(CheckBox chb) {
        return casti.add(chb);
    }

    public boolean pridajSelectBox(SelectBox sb) {
        return casti.add(sb);
    }

    public boolean pridajVstupnySubor(VstupnySubor vs) {
        return casti.add(vs);
    }

    public boolean pridajVystupnySubor(VystupnySubor vs) {
        return casti.add(vs);
    }

    /**
     * @return hodnoty casti v poradi, oddelene medzerou
     */
    public String getValue() {
        String result = "";
        for (int k = 0; k < casti.size(); k++) {
            if (k > 0) {
                result = result + " ";
            }
            result = result + hodnota(casti.get(k), false);
        }
        return result;
    }

    /**
     * @return prikaz: neprazdne normalizovane hodnoty casti oddelene jednou medzerou
     */
    public String getNormalizedValue() {
        String result = "";
        Iterator i = casti.iterator();
        while (i.hasNext()) {
            String h = hodnota(i.next(), true);
            if (h.length() > 0) {
                result = result.length() > 0 ? result + " " + h : h;
            }
        }
        return result;
    }

    private static String hodnota(Object cast, boolean normalizovana) {
        if (cast instanceof String) {
            return normalizovana ? ((String) cast).trim().replaceAll("\\s+", " ") : (String) cast;
        } else if (cast instanceof InputBox) {
            return normalizovana ? ((InputBox) cast).getNormalizedValue() : ((InputBox) cast).getValue();
        } else if (cast instanceof CheckBox) {
            return normalizovana ? ((CheckBox) cast).getNormalizedValue() : ((CheckBox) cast).getValue();
        } else if (cast instanceof SelectBox) {
            return normalizovana ? ((SelectBox) cast).getNormalizedValue() : ((SelectBox) cast).getValue();
        } else if (cast instanceof VstupnySubor) {
            return cesta(((VstupnySubor) cast).cesta);
        }
        return cesta(((VystupnySubor) cast).cesta);
    }

    /**
     * Cesta v jednoduchych uvodzovkach, aby bola v prikaze shellu jednym slovom.
     */
    private static String cesta(String cesta) {
        return "'" + cesta.replace("'", "'\\''") + "'";
    }

    /**
     * @return true ak predpis obsahuje InputBox, CheckBox alebo SelectBox
     */
    public boolean isConfigurable() {
        Iterator i = casti.iterator();
        while (i.hasNext()) {
            Object cast = i.next();
            if (cast instanceof InputBox || cast instanceof CheckBox || cast instanceof SelectBox) {
                return true;
            }
        }
        return false;
    }

    /**
     * Kazda cast vstupneho suboru, aj vnorena, dostane dany subor.
     * @param vstup
     */
    public void setVstup(VstupnySubor vstup) {
        nastavSubor(VstupnySubor.class, vstup);
    }

    /**
     * Kazda cast vystupneho suboru, aj vnorena, dostane dany subor.
     * @param vystup
     */
    public void setVystup(VystupnySubor vystup) {
        nastavSubor(VystupnySubor.class, vystup);
    }

    /**
     * Nahradi kazdu cast danej triedy, aj vo vnorenych predpisoch, danym suborom.
     */
    private void nastavSubor(Class trieda, Object subor) {
        for (int k = 0; k < casti.size(); k++) {
            if (trieda.isInstance(casti.get(k))) {
                casti.set(k, subor);
            }
        }
        Iterator i = vnorenePredpisy().iterator();
        while (i.hasNext()) {
            ((Predpis) i.next()).nastavSubor(trieda, subor);
        }
    }

    /**
     * @return predpisy checkboxov a moznosti selectboxov na najvyssej urovni
     */
    private ArrayList vnorenePredpisy() {
        ArrayList result = new ArrayList();
        Iterator i = casti.iterator();
        while (i.hasNext()) {
            Object cast = i.next();
            if (cast instanceof CheckBox) {
                result.add(((CheckBox) cast).hodnota);
            } else if (cast instanceof SelectBox) {
                Iterator j = ((SelectBox) cast).moznosti.iterator();
                while (j.hasNext()) {
                    result.add(((Option) j.next()).predpis);
                }
            }
        }
        return result;
    }

    /**
     * @param id
     * @return InputBox, CheckBox, SelectBox alebo Option s danym id kdekolvek v predpise, inak null
     */
    public Object getBoxByID(int id) {
        Iterator i = casti.iterator();
        while (i.hasNext()) {
            Object cast = i.next();
            Object najdeny = null;
            if (cast instanceof InputBox && ((InputBox) cast).id == id) {
                return cast;
            } else if (cast instanceof CheckBox) {
                najdeny = ((CheckBox) cast).id == id ? cast : ((CheckBox) cast).getBoxByID(id);
            } else if (cast instanceof SelectBox) {
                najdeny = ((SelectBox) cast).id == id ? cast : ((SelectBox) cast).getBoxByID(id);
            }
            if (najdeny != null) {
                return najdeny;
            }
        }
        return null;
    }

    /**
     * Prida do panelu ovladaci prvok pre kazdu nastavitelnu cast. Zmena prvku hned zmeni cast.
     * @param panel - panel, do ktoreho sa prvky pridaju
     * @param sFrame - okno nastaveni, ktore sa po zmene velkosti panelov znova zbali
     */
    public void paintPanel(SettingsPanel panel, final SettingsFrame sFrame) {
        Iterator i = casti.iterator();
        while (i.hasNext()) {
            Object cast = i.next();
            if (cast instanceof InputBox) {
                final InputBox ib = (InputBox) cast;
                final JTextField pole = new JTextField(ib.getValue(), 15);
                pole.getDocument().addDocumentListener(new DocumentListener() {
                    public void insertUpdate(DocumentEvent e) {
                        ib.setValue(pole.getText());
                    }

                    public void removeUpdate(DocumentEvent e) {
                        ib.setValue(pole.getText());
                    }

                    public void changedUpdate(DocumentEvent e) {
                        ib.setValue(pole.getText());
                    }
                });
                panel.pridajRiadok(new JLabel(ib.getNazov() + ":"), pole);
            } else if (cast instanceof CheckBox) {
                final CheckBox chb = (CheckBox) cast;
                final JCheckBox box = new JCheckBox(chb.nazov, chb.checked);
                final SettingsPanel vnoreny = new SettingsPanel();
                box.addActionListener(new java.awt.event.ActionListener() {
                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                        if (box.isSelected()) {
                            chb.enable();
                        } else {
                            chb.disable();
                        }
                        vnoreny.setVisible(chb.checked);
                        sFrame.pack();
                    }
                });
                panel.pridajRiadok(box);
                chb.paintPanel(vnoreny, sFrame);
                panel.add(vnoreny);
            } else if (cast instanceof SelectBox) {
                ((SelectBox) cast).paintPanel(panel, sFrame);
            }
        }
    }

    public String printXML() {
        return zapis(null);
    }

    /**
     * Formatovany XML zapis predpisu; casti su odsadene o tri medzery viac.
     * @param tab odsadenie
     */
    public String printFormattedXML(String tab) {
        return zapis(tab);
    }

    /**
     * @param tab odsadenie, null pre zapis do jedneho riadku ako printXML
     */
    private String zapis(String tab) {
        String nl = tab == null ? "" : System.getProperty("line.separator");
        String odsadenie = tab == null ? "" : tab;
        String vnutro = tab == null ? "" : tab + "   ";
        String result = odsadenie + "<predpis>" + nl;
        Iterator i = casti.iterator();
        while (i.hasNext()) {
            Object cast = i.next();
            if (cast instanceof InputBox) {
                result += tab == null ? ((InputBox) cast).printXML() : ((InputBox) cast).printFormattedXML(vnutro);
            } else if (cast instanceof CheckBox) {
                result += tab == null ? ((CheckBox) cast).printXML() : ((CheckBox) cast).printFormattedXML(vnutro);
            } else if (cast instanceof SelectBox) {
                result += tab == null ? ((SelectBox) cast).printXML() : ((SelectBox) cast).printFormattedXML(vnutro);
            } else if (cast instanceof VstupnySubor) {
                result += vnutro + "<vstupnysubor/>" + nl;
            } else if (cast instanceof VystupnySubor) {
                result += vnutro + "<vystupnysubor/>" + nl;
            } else {
                String text = ((String) cast).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
                result += vnutro + "<text>" + text + "</text>" + nl;
            }
        }
        return result + odsadenie + "</predpis>" + nl;
    }

    /**
     * Nahradi obsah predpisu predpisom z XML dokumentu s korenom predpis. Pri chybe zostane povodny.
     * @param xml - dokument predpisu
     * @param systemId - systemovy identifikator dokumentu pre parser; prazdny ak ziadny nie je
     */
    public void setPredpis(String xml, String systemId) throws ParserConfigurationException, SAXException, IOException {
        InputSource zdroj = new InputSource(new StringReader(xml));
        if (systemId.length() > 0) {
            zdroj.setSystemId(systemId);
        }
        Predpis novy = new Predpis();
        novy.nacitaj(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(zdroj).getDocumentElement());
        casti = novy.casti;
    }

    /**
     * Nacita casti z prvku predpis, boxy a moznosti cisluje od nuly.
     */
    void nacitaj(Element predpis) throws SAXException {
        if (!predpis.getTagName().equals("predpis")) {
            throw new SAXException("Očakávaný prvok predpis, nájdený " + predpis.getTagName());
        }
        nacitaj(predpis, new int[] {0});
    }

    private void nacitaj(Element predpis, int[] id) throws SAXException {
        Iterator i = Konfiguracia.deti(predpis, null).iterator();
        while (i.hasNext()) {
            Element prvok = (Element) i.next();
            String meno = prvok.getTagName();
            if (meno.equals("text")) {
                pridajText(prvok.getTextContent());
            } else if (meno.equals("inputbox")) {
                InputBox ib = new InputBox(prvok.getAttribute("default"));
                ib.setNazov(prvok.getAttribute("meno"));
                ib.setID(id[0]++);
                pridajInputBox(ib);
            } else if (meno.equals("checkbox")) {
                CheckBox chb = new CheckBox();
                chb.setNazov(prvok.getAttribute("meno"));
                chb.setID(id[0]++);
                chb.checked = prvok.getAttribute("selected").equals("yes");
                nacitajVnoreny(prvok, chb.hodnota, id);
                pridajCheckBox(chb);
            } else if (meno.equals("selectbox")) {
                SelectBox sb = new SelectBox();
                sb.setNazov(prvok.getAttribute("meno"));
                sb.setID(id[0]++);
                Iterator j = Konfiguracia.deti(prvok, "option").iterator();
                while (j.hasNext()) {
                    Element optionPrvok = (Element) j.next();
                    Option o = new Option();
                    o.setNazov(optionPrvok.getAttribute("meno"));
                    o.setID(id[0]++);
                    nacitajVnoreny(optionPrvok, o.predpis, id);
                    sb.pridajOption(o);
                    if (o.getNazov().equals(prvok.getAttribute("selected"))) {
                        sb.vybrana = o;
                    }
                }
                pridajSelectBox(sb);
            } else if (meno.equals("vstupnysubor")) {
                pridajVstupnySubor(new VstupnySubor(""));
            } else if (meno.equals("vystupnysubor")) {
                pridajVystupnySubor(new VystupnySubor(""));
            } else {
                throw new SAXException("Neznámy prvok predpisu: " + meno);
            }
        }
    }

    /**
     * Nacita vnoreny prvok predpis checkboxu alebo moznosti, ak ho ma.
     */
    private static void nacitajVnoreny(Element rodic, Predpis predpis, int[] id) throws SAXException {
        ArrayList vnorene = Konfiguracia.deti(rodic, "predpis");
        if (vnorene.size() > 0) {
            predpis.nacitaj((Element) vnorene.get(0), id);
        }
    }
}
