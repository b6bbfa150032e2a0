/*
 * Models a checkbox element of a transformation rule: a name, an id, a checked flag and an inner
 * Predpis holding the options that belong to the box. The pridaj methods and getBoxByID pass
 * straight through to that Predpis. getValue, getNormalizedValue and paintPanel gate the inner
 * content on the checked flag. printXML and printFormattedXML write the flag and name around the
 * Predpis's own XML.
 */
package zenratix;

/**
 * Trieda reprezentujuca CheckBox element.
 * Obsahuje zaskrtavaciu aj zoznam s moznostami vstupu.
 */
public class CheckBox {

    /** Atribut obsahujuci unikátne id v predpise. */
    public int id;
    /** Atribut urcuje ci je zaskrtnuty stlacenim (true).*/
    public boolean checked = false;
    /** Predpis v zozname. */
    public Predpis hodnota = new Predpis();
    /** Nazov zoznamu. */
    public String nazov = new String("");

    /**
     * Nastavenie textu zaskrtavacieho policka.
     * @param nazov
     */
    public void setNazov(String nazov) {
        this.nazov = nazov;
    }

    /**
     *  Nastavnie id elementu.
     * @param id
     */
    public void setID(int id) {
        this.id = id;
    }

    /**
     * Pridanie textu do zoznamu.
     * @param text - nazov moznosti
     * @return true v pripade ze prostredok ma byt pridany do predpisu
     */
    public boolean pridajText(String text) {
        // The result is whatever Predpis.pridajText reports; this class adds no checks of its own,
        // and the same holds for the other pridaj methods below.
        return hodnota.pridajText(text);
    }
    /**
     * Pridanie vstupneho policka
     * @param ib - vstupne policko
     * @return true v pripade ze prostredok ma byt pridany do predpisu
     */
    public boolean pridajInputBox(InputBox ib) {
        return hodnota.pridajInputBox(ib);
    }
    /**
     * Pridanie modifikatora - zaskrtavacieho policka.
     * @param chb - zaskrtavace policko
     * @return true v pripade ze prostredok ma byt pridany do predpisu
     */
    public boolean pridajCheckBox(CheckBox chb) {
        return hodnota.pridajCheckBox(chb);
    }

    /**
     * Pridanie selectboxu.
     * @param sb - select box
     * @return true v pripade ze prostredok ma byt pridany do predpisu
     */
    public boolean pridajSelectBox(SelectBox sb) {
        return hodnota.pridajSelectBox(sb);
    }
    /**
     * Input and output file entries are likewise handed unchanged to the inner Predpis.
     */
    public boolean pridajVstupnySubor(VstupnySubor vs) {
        return hodnota.pridajVstupnySubor(vs);
    }
    public boolean pridajVystupnySubor(VystupnySubor vs) {
        return hodnota.pridajVystupnySubor(vs);
    }

    /**
     * Zaskrtnutie boxu.
     */
    public void enable() {
        checked = true;
    }

    /**
     *Odskrtnutie boxu.
     */
    public void disable() {
        checked = false;
    }

    /**
     * Ziskanie modifikatoru podla id.
     * @param id - unikatne id modifikatoru
     * @return null v pripade ze sa prostredok nenasiel, v opacnom pripade instancia Object
     */
    public Object getBoxByID(int id) {
        // The search runs only inside the inner Predpis; this checkbox's own id is not compared
        // here.
        return hodnota.getBoxByID(id);
    }

    /**
     * Volanie metody pre ziskanie textovej hodnoty prvku.
     * @return prazdny retazec v pripade nezaskrtnutia boxu, v opacnom pripade hodnota elementu.
     */
    public String getValue() {
        // An unchecked box contributes an empty string, so its nested options are left out of the
        // assembled value even when they hold data.
        if (checked == true) {
            return hodnota.getValue();
        } else {
            return "";
        }
    }

    /**
     * Volanie metody pre ziskanie normalizovanej hodnoty prvku.
     * @return prazdny retazec v pripade nezaskrtnutia boxu, v opacnom pripade normalizovane hodnota elementu.
     */
    public String getNormalizedValue() {
        if (checked == true) {
            return hodnota.getNormalizedValue();
        } else {
            return "";
        }
    }

    /**
     * Vypise obsah elementu na ekran pomocou pomocneho okna typu JFrame.
     * @param addedPanel - panel, na ktory sa to vypise.
     * @param sFrame - okno volajuce metodu (kvoli odkazu).
     */
    public void paintPanel(SettingsPanel addedPanel, SettingsFrame sFrame) {
        // The inner content is always painted into the panel; the checked flag only decides
        // whether that panel is shown.
        hodnota.paintPanel(addedPanel, sFrame);
        if (checked == true) {
            addedPanel.setVisible(true);
        } else {
            addedPanel.setVisible(false);
        }
    }

    /**
     * Vrati string vo formate XML kodu reprezentujucom dany element.
     * @return vyppcty XML kod vo forme String.
     */
    public String printXML() {
        // Example: a checked box with nazov "a" gives <checkbox selected="yes" meno="a"> followed
        // by the Predpis XML and </checkbox>, all on one line, with nazov inserted exactly as
        // given.
        String result = new String("");
        result = result.concat("<checkbox");
        result = result.concat(" selected=\"");
        if (checked) {
            result = result.concat("yes");
        } else {
            result = result.concat("no");
        }
        result = result.concat("\" meno=\"" + nazov + '"');
        result = result.concat(">");
        result = result.concat(hodnota.printXML());
        result = result.concat("</checkbox>");
        return result;
    }
    /**
     * Formatovany vstup XML zaznamu o čkrtkavacom policku
     * @param tab odsadenie
     * @return formatovane data v XML
     */
    public String printFormattedXML(String tab){
        String result = new String("");
        // Same shape as printXML, but each tag sits on its own line starting with tab, and the
        // inner Predpis gets three more spaces; with tab "" the tags start at column zero and the
        // children at three spaces.
        result = result.concat(tab + "<checkbox selected=");
        result = result.concat("\"");
        if (checked) {
            result = result.concat("yes");
        } else {
            result = result.concat("no");
        }
        result = result.concat('"' + " meno=\"" + nazov + '"');
        result = result.concat(">" + System.getProperty("line.separator"));
        result = result.concat(hodnota.printFormattedXML(tab + "   "));
        result = result.concat(tab + "</checkbox>" + System.getProperty("line.separator"));
        return result;
    }
}
