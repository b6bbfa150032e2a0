/*
 * Models a selectbox element of a transformation rule: a named choice among Options. Its value is
 * the chosen option's value. The XML keeps the chosen option's name in the selected attribute, as
 * a CheckBox keeps its flag; without a match the first option is chosen.
 */
package zenratix;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * Trieda reprezentujuca SelectBox element - vyber jednej z moznosti.
 */
public class SelectBox {

    /** Atribut obsahujuci unikátne id v predpise. */
    public int id;
    /** Nazov zoznamu. */
    public String nazov = "";
    /** Moznosti v poradi. */
    public ArrayList moznosti = new ArrayList();
    /** Zvolena moznost. */
    public Option vybrana = null;

    public void setNazov(String nazov) {
        this.nazov = nazov;
    }

    public void setID(int id) {
        this.id = id;
    }

    /**
     * Prida moznost; prva pridana je zvolena.
     * @param o
     */
    public boolean pridajOption(Option o) {
        if (vybrana == null) {
            vybrana = o;
        }
        return moznosti.add(o);
    }

    public String getValue() {
        return vybrana == null ? "" : vybrana.getValue();
    }

    public String getNormalizedValue() {
        return vybrana == null ? "" : vybrana.getNormalizedValue();
    }

    /**
     * @param id
     * @return moznost s danym id alebo prvok s danym id v predpise niektorej moznosti, inak null
     */
    public Object getBoxByID(int id) {
        Iterator i = moznosti.iterator();
        while (i.hasNext()) {
            Option o = (Option) i.next();
            Object najdeny = o.id == id ? o : o.getBoxByID(id);
            if (najdeny != null) {
                return najdeny;
            }
        }
        return null;
    }

    /**
     * Prida do panelu zoznam moznosti a pod neho nastavenia zvolenej moznosti.
     * @param panel - panel, na ktory sa to vypise.
     * @param sFrame - okno volajuce metodu (kvoli odkazu).
     */
    public void paintPanel(SettingsPanel panel, final SettingsFrame sFrame) {
        final JComboBox vyber = new JComboBox();
        final ArrayList panely = new ArrayList();
        Iterator i = moznosti.iterator();
        while (i.hasNext()) {
            Option o = (Option) i.next();
            vyber.addItem(o.getNazov());
            SettingsPanel p = new SettingsPanel();
            o.predpis.paintPanel(p, sFrame);
            p.setVisible(o == vybrana);
            panely.add(p);
        }
        vyber.setSelectedIndex(moznosti.indexOf(vybrana));
        vyber.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vybrana = (Option) moznosti.get(vyber.getSelectedIndex());
                for (int k = 0; k < panely.size(); k++) {
                    ((SettingsPanel) panely.get(k)).setVisible(k == vyber.getSelectedIndex());
                }
                sFrame.pack();
            }
        });
        panel.pridajRiadok(new JLabel(nazov + ":"), vyber);
        i = panely.iterator();
        while (i.hasNext()) {
            panel.add((SettingsPanel) i.next());
        }
    }

    public String printXML() {
        String result = "<selectbox selected=\"" + (vybrana == null ? "" : vybrana.getNazov()) + "\" meno=\"" + nazov + "\">";
        Iterator i = moznosti.iterator();
        while (i.hasNext()) {
            result = result.concat(((Option) i.next()).printXML());
        }
        return result.concat("</selectbox>");
    }

    /**
     * Formatovany XML zapis; moznosti su odsadene o tri medzery viac.
     * @param tab odsadenie
     */
    public String printFormattedXML(String tab) {
        String result = tab + "<selectbox selected=\"" + (vybrana == null ? "" : vybrana.getNazov()) + "\" meno=\""
                + nazov + "\">" + System.getProperty("line.separator");
        Iterator i = moznosti.iterator();
        while (i.hasNext()) {
            result = result.concat(((Option) i.next()).printFormattedXML(tab + "   "));
        }
        return result.concat(tab + "</selectbox>" + System.getProperty("line.separator"));
    }
}
