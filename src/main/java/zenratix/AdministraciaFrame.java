/*
 * Administration window for editing the transformation configuration: the okruhy, their formats
 * and the direct conversions between two formats together with their predpis. The configuration
 * is read afresh from the configuration file when the window is created, and Uložiť writes it
 * back to the same file. The working state lives in the public Editor e. Every edit is recorded
 * as a Historia* entry holding the selection from before the edit; Späť and Znova move entries
 * between the undo and redo stacks, and the entries change e and call the public refresh methods
 * themselves. Closing the window re-enables the parent frame and makes it reload the saved
 * configuration.
 */
package zenratix;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.xml.parsers.ParserConfigurationException;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.xml.sax.SAXException;

/**
 * Okno administracie konfiguracie transformacii.
 * @see       JFrame
 */
public class AdministraciaFrame extends JFrame {

    /** Stav administracie - konfiguracia a aktualny vyber. */
    public Editor e;
    /**
     * Referencia na rodicovske okno, z ktoreho bolo okno volane.
     * Po zatvoreni sa znova povoli a nacita ulozenu konfiguraciu.
     */
    public ZenratixMainFrame parentFrame = null;

    /** Subor s konfiguraciou, do ktoreho sa uklada. */
    private File subor = null;
    /** Zaznamy pre operaciu Spat. */
    private Stack undoStack = new Stack();
    /** Zaznamy pre operaciu Znova. */
    private Stack redoStack = new Stack();
    /** Pocas obnovy zoznamov sa na zmenu vyberu nereaguje. */
    private boolean obnovuje = false;

    /**
     * Konstruktor okna administracie. Nacita konfiguraciu zo suboru a vyberie prvy okruh.
     */
    public AdministraciaFrame() {
        e = new Editor();
        initComponents();
        nacitajKonfiguraciu();
        refreshOkruhy(null);
    }

    /**
     * Nacitanie konfiguracie zo suboru uvedeneho v settings.conf.
     * Pri chybe sa vypise hlasenie a pracuje sa s prazdnou konfiguraciou.
     */
    private void nacitajKonfiguraciu() {
        try {
            ProgramSettingsHandler psh = new ProgramSettingsHandler();
            Program pr = new Program();
            pr.setKonfiguracnySubor(psh.getTransformationsFilePath());
            // The file is kept before loading, so Save can still create it when it does not exist.
            subor = pr.KonfiguracnySubor;
            pr.nacitajKonfiguraciu();
            // No vypocitajUzaver here: the administration edits direct conversions only.
            e.conf = pr.conf;
        } catch (Exception ex) {
            e.conf = new Konfiguracia();
            showError("Chyba načítavania súboru!");
        }
    }

    /**
     * Vygenerovane v style automatickeho generatora grafickych komponentov NETBEANS.
     */
    private void initComponents() {
        okruhField = new JTextField();
        formatField = new JTextField();
        predpisArea = new JTextArea();
        nodesPanel = new JPanel();
        prikazPanel = new JPanel();
        prikazField = new JTextField();

        setTitle("Administrácia");
        // The windowClosing listener runs before the frame is disposed, so every way of closing
        // re-enables the parent.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        // AbsoluteLayout puts each child at the x, y given in its AbsoluteConstraints; a width or
        // height of -1 means the component's preferred size.
        getContentPane().setLayout(new AbsoluteLayout());

        okruhyList = zoznam("Okruhy", 10, new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                okruhyListValueChanged(evt);
            }
        });
        vstupneFormatyList = zoznam("Vstupné formáty", 230, new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                formatyListValueChanged(evt, true);
            }
        });
        vystupneFormatyList = zoznam("Výstupné formáty", 450, new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                formatyListValueChanged(evt, false);
            }
        });
        transformacieList = zoznam("Konverzie", 670, new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent evt) {
                transformacieListValueChanged(evt);
            }
        });

        getContentPane().add(okruhField, new AbsoluteConstraints(10, 220, 210, -1));
        getContentPane().add(formatField, new AbsoluteConstraints(230, 220, 210, -1));

        pridajOkruhButton = tlacidlo("Pridať", 10, 250, 100, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pridajOkruhButtonActionPerformed(evt);
            }
        });
        zmazOkruhButton = tlacidlo("Zmazať", 120, 250, 100, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                zmazOkruhButtonActionPerformed(evt);
            }
        });
        pridajFormatButton = tlacidlo("Pridať", 230, 250, 100, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pridajFormatButtonActionPerformed(evt);
            }
        });
        zmazFormatButton = tlacidlo("Zmazať", 340, 250, 100, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                zmazFormatButtonActionPerformed(evt);
            }
        });
        pridajTransformaciuButton = tlacidlo("Pridať", 670, 220, 100, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pridajTransformaciuButtonActionPerformed(evt);
            }
        });
        zmazTransformaciuButton = tlacidlo("Zmazať", 780, 220, 100, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                zmazTransformaciuButtonActionPerformed(evt);
            }
        });

        getContentPane().add(new JLabel("Predpis"), new AbsoluteConstraints(10, 290, -1, -1));
        getContentPane().add(new JScrollPane(predpisArea), new AbsoluteConstraints(10, 310, 540, 210));

        getContentPane().add(new JLabel("Prvky predpisu"), new AbsoluteConstraints(570, 290, -1, -1));
        nodesPanel.setLayout(new BoxLayout(nodesPanel, BoxLayout.Y_AXIS));
        getContentPane().add(new JScrollPane(nodesPanel), new AbsoluteConstraints(570, 310, 310, 210));

        pouzitPredpisButton = tlacidlo("Použiť predpis", 10, 530, 150, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pouzitPredpisButtonActionPerformed(evt);
            }
        });

        getContentPane().add(new JLabel("Príkaz"), new AbsoluteConstraints(10, 575, -1, -1));
        prikazField.setEditable(false);
        prikazPanel.setLayout(new BorderLayout());
        prikazPanel.add(prikazField, BorderLayout.CENTER);
        getContentPane().add(prikazPanel, new AbsoluteConstraints(70, 570, 810, -1));

        undoButton = tlacidlo("Späť", 10, 610, 100, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                undoButtonActionPerformed(evt);
            }
        });
        redoButton = tlacidlo("Znova", 120, 610, 100, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                redoButtonActionPerformed(evt);
            }
        });
        saveButton = tlacidlo("Uložiť", 670, 610, 100, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        closeButton = tlacidlo("Zavrieť", 780, 610, 100, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                closeButtonActionPerformed(evt);
            }
        });

        // AbsoluteLayout leaves no margin after the last component, so the size is given here.
        getContentPane().setPreferredSize(new Dimension(890, 645));
        pack();
    }

    /**
     * Vytvori zoznam s jednoduchym vyberom a nadpisom v stlpci x.
     */
    private JList zoznam(String nadpis, int x, ListSelectionListener listener) {
        JList zoznam = new JList();
        zoznam.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        zoznam.addListSelectionListener(listener);
        getContentPane().add(new JLabel(nadpis), new AbsoluteConstraints(x, 10, -1, -1));
        getContentPane().add(new JScrollPane(zoznam), new AbsoluteConstraints(x, 30, 210, 180));
        return zoznam;
    }

    /**
     * Vytvori a umiestni tlacidlo.
     */
    private JButton tlacidlo(String text, int x, int y, int sirka, ActionListener listener) {
        JButton tlacidlo = new JButton(text);
        tlacidlo.addActionListener(listener);
        getContentPane().add(tlacidlo, new AbsoluteConstraints(x, y, sirka, -1));
        return tlacidlo;
    }

    /**
     * Nastavenie rodicovskeho okna, ktore sa zakaze az do zatvorenia tohto okna.
     * @param frame
     */
    public void setParentFrame(ZenratixMainFrame frame) {
        parentFrame = frame;
        if (parentFrame != null) {
            parentFrame.setEnabled(false);
        }
    }

    /**
     * Uzavretie okna. Rodicovske okno sa znova povoli a nacita ulozenu konfiguraciu.
     * @param evt
     */
    private void formWindowClosing(WindowEvent evt) {
        if (parentFrame != null) {
            parentFrame.setEnabled(true);
            parentFrame.reinit();
        }
    }

    private void closeButtonActionPerformed(ActionEvent evt) {
        // Posting WINDOW_CLOSING sends the button through the same path as the close box.
        getToolkit().getSystemEventQueue().postEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
    }

    /**
     * Vypis chyboveho hlasenia.
     * @param sprava
     */
    public void showError(String sprava) {
        JOptionPane.showMessageDialog(this, sprava, "", JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Obnovi vsetky zoznamy podla vyberu v e a zobrazi vybranu konverziu.
     * Vyber, ktory uz v konfiguracii nie je, sa zrusi.
     */
    public void refreshAll() {
        obnovuje = true;
        try {
            // Format, Okruh and JednoduchaTransformacia keep Object.equals, so contains compares
            // identities.
            if (!e.conf.okruhy.contains(e.aktualnyOkruh)) {
                e.aktualnyOkruh = null;
            }
            Okruh o = e.aktualnyOkruh;
            ArrayList formaty = o == null ? new ArrayList() : o.formaty;
            if (!formaty.contains(e.aktualnyVstupnyFormat)) {
                e.aktualnyVstupnyFormat = null;
            }
            if (!formaty.contains(e.aktualnyVystupnyFormat)) {
                e.aktualnyVystupnyFormat = null;
            }
            ArrayList transformacie = new ArrayList();
            if (e.aktualnyVstupnyFormat != null && e.aktualnyVystupnyFormat != null) {
                transformacie = e.aktualnyVstupnyFormat
                        .getJednoducheTransformacieNaFormat(e.aktualnyVystupnyFormat.getMeno());
            }
            if (!transformacie.contains(e.aktualnaTransformacia)) {
                e.aktualnaTransformacia = null;
            }

            naplnZoznam(okruhyList, e.conf.okruhy, e.aktualnyOkruh);
            naplnZoznam(vstupneFormatyList, formaty, e.aktualnyVstupnyFormat);
            naplnZoznam(vystupneFormatyList, formaty, e.aktualnyVystupnyFormat);
            naplnZoznam(transformacieList, transformacie, e.aktualnaTransformacia);
        } finally {
            obnovuje = false;
        }
        refreshPredpisArea(false);
        refreshNodesPanel();
        refreshPrikazPanel();
    }

    /**
     * Naplni zoznam menami poloziek a vyberie danu polozku.
     * @param zoznam - obnovovany zoznam
     * @param polozky - okruhy, formaty alebo jednoduche transformacie
     * @param vybrana - vybrana polozka alebo null
     */
    private void naplnZoznam(JList zoznam, ArrayList polozky, Object vybrana) {
        DefaultListModel model = new DefaultListModel();
        int index = -1;
        Iterator i = polozky.iterator();
        while (i.hasNext()) {
            Object polozka = i.next();
            if (polozka == vybrana) {
                index = model.size();
            }
            if (polozka instanceof Okruh) {
                model.addElement(((Okruh) polozka).getMeno());
            } else if (polozka instanceof Format) {
                model.addElement(((Format) polozka).getMeno());
            } else {
                model.addElement(String.valueOf(((JednoduchaTransformacia) polozka).id));
            }
        }
        // setModel clears the selection.
        zoznam.setModel(model);
        if (index >= 0) {
            zoznam.setSelectedIndex(index);
            zoznam.ensureIndexIsVisible(index);
        }
    }

    /**
     * Vyberie okruh daneho mena a zrusi vyber formatov a konverzie.
     * @param meno - meno okruhu, null pre prvy okruh
     */
    public void refreshOkruhy(String meno) {
        if (meno != null) {
            e.aktualnyOkruh = e.conf.getOkruh(meno);
        } else if (e.conf.okruhy.size() > 0) {
            e.aktualnyOkruh = (Okruh) e.conf.okruhy.get(0);
        } else {
            e.aktualnyOkruh = null;
        }
        e.aktualnyVstupnyFormat = null;
        e.aktualnyVystupnyFormat = null;
        e.aktualnaTransformacia = null;
        refreshAll();
    }

    /**
     * Obnovi pole s predpisom vybranej konverzie.
     * @param prazdna - true ak sa ma pole vyprazdnit
     */
    public void refreshPredpisArea(boolean prazdna) {
        if (prazdna || e.aktualnaTransformacia == null) {
            predpisArea.setText("");
        } else {
            predpisArea.setText(e.aktualnaTransformacia.predpis.printFormattedXML(""));
        }
        predpisArea.setCaretPosition(0);
    }

    /**
     * Obnovi panel s prvkami predpisu vybranej konverzie, jeden riadok pre kazdu cast.
     */
    public void refreshNodesPanel() {
        nodesPanel.removeAll();
        if (e.aktualnaTransformacia != null) {
            Iterator i = e.aktualnaTransformacia.predpis.casti.iterator();
            while (i.hasNext()) {
                Object cast = i.next();
                String popis;
                if (cast instanceof InputBox) {
                    popis = "inputbox: " + ((InputBox) cast).getNazov();
                } else if (cast instanceof CheckBox) {
                    popis = "checkbox: " + ((CheckBox) cast).nazov;
                } else if (cast instanceof SelectBox) {
                    popis = "selectbox: " + ((SelectBox) cast).nazov;
                } else if (cast instanceof VstupnySubor) {
                    popis = "vstupný súbor";
                } else if (cast instanceof VystupnySubor) {
                    popis = "výstupný súbor";
                } else {
                    popis = "text: " + cast;
                }
                nodesPanel.add(new JLabel(popis));
            }
        }
        nodesPanel.revalidate();
        nodesPanel.repaint();
    }

    /**
     * Obnovi panel s prikazom vybranej konverzie.
     */
    public void refreshPrikazPanel() {
        if (e.aktualnaTransformacia == null) {
            prikazField.setText("");
        } else {
            prikazField.setText(e.aktualnaTransformacia.predpis.getNormalizedValue());
        }
        prikazField.setCaretPosition(0);
        prikazPanel.revalidate();
        prikazPanel.repaint();
    }

    private void okruhyListValueChanged(ListSelectionEvent evt) {
        if (evt.getValueIsAdjusting() || obnovuje) {
            return;
        }
        e.aktualnyOkruh = e.conf.getOkruh((String) okruhyList.getSelectedValue());
        e.aktualnyVstupnyFormat = null;
        e.aktualnyVystupnyFormat = null;
        e.aktualnaTransformacia = null;
        refreshAll();
    }

    /**
     * Vyber vstupneho (vstupny = true) alebo vystupneho formatu.
     */
    private void formatyListValueChanged(ListSelectionEvent evt, boolean vstupny) {
        if (evt.getValueIsAdjusting() || obnovuje) {
            return;
        }
        JList zoznam = vstupny ? vstupneFormatyList : vystupneFormatyList;
        String meno = (String) zoznam.getSelectedValue();
        Format f = meno == null || e.aktualnyOkruh == null ? null : e.aktualnyOkruh.getFormat(meno);
        if (vstupny) {
            e.aktualnyVstupnyFormat = f;
        } else {
            e.aktualnyVystupnyFormat = f;
        }
        e.aktualnaTransformacia = null;
        refreshAll();
    }

    private void transformacieListValueChanged(ListSelectionEvent evt) {
        if (evt.getValueIsAdjusting() || obnovuje) {
            return;
        }
        String id = (String) transformacieList.getSelectedValue();
        if (id == null || e.aktualnyVstupnyFormat == null) {
            e.aktualnaTransformacia = null;
        } else {
            e.aktualnaTransformacia = e.aktualnyVstupnyFormat.getJTPodlaId(Integer.parseInt(id));
        }
        refreshPredpisArea(false);
        refreshNodesPanel();
        refreshPrikazPanel();
    }

    /**
     * Ulozi zaznam upravy pre operaciu Spat; zaznamy pre Znova sa zahodia.
     */
    private void zaznamenaj(HistoriaZaznam zaznam) {
        undoStack.push(zaznam);
        redoStack.clear();
    }

    private void pridajOkruhButtonActionPerformed(ActionEvent evt) {
        String meno = okruhField.getText().trim();
        if (meno.length() == 0) {
            showError("Zadajte meno okruhu!");
            return;
        }
        if (e.conf.getOkruh(meno) != null) {
            showError("Okruh " + meno + " už existuje!");
            return;
        }
        Okruh o = new Okruh(meno);
        e.conf.okruhy.add(o);
        zaznamenaj(new HistoriaAddedOkruh(this, e.aktualnyOkruh, e.aktualnyVstupnyFormat,
                e.aktualnyVystupnyFormat, e.aktualnaTransformacia, o));
        okruhField.setText("");
        refreshOkruhy(meno);
    }

    private void zmazOkruhButtonActionPerformed(ActionEvent evt) {
        Okruh o = e.aktualnyOkruh;
        if (o == null) {
            return;
        }
        int index = e.conf.okruhy.indexOf(o);
        e.conf.okruhy.remove(o);
        zaznamenaj(new HistoriaDeletedOkruh(this, e.aktualnyOkruh, e.aktualnyVstupnyFormat,
                e.aktualnyVystupnyFormat, e.aktualnaTransformacia, o, index));
        refreshOkruhy(null);
    }

    private void pridajFormatButtonActionPerformed(ActionEvent evt) {
        Okruh o = e.aktualnyOkruh;
        if (o == null) {
            showError("Nie je vybratý okruh!");
            return;
        }
        String meno = formatField.getText().trim();
        if (meno.length() == 0) {
            showError("Zadajte meno formátu!");
            return;
        }
        if (!o.pridajFormat(meno)) {
            showError("Formát " + meno + " už existuje!");
            return;
        }
        Format f = o.getFormat(meno);
        // Adding the format does not touch e, so the entry still gets the selection from before.
        zaznamenaj(new HistoriaAddedFormat(this, o, e.aktualnyVstupnyFormat,
                e.aktualnyVystupnyFormat, e.aktualnaTransformacia, f));
        formatField.setText("");
        e.aktualnyVstupnyFormat = f;
        e.aktualnaTransformacia = null;
        refreshAll();
    }

    private void zmazFormatButtonActionPerformed(ActionEvent evt) {
        Okruh o = e.aktualnyOkruh;
        Format f = e.aktualnyVstupnyFormat;
        if (o == null || f == null) {
            return;
        }
        int index = o.formaty.indexOf(f);
        o.formaty.remove(f);
        zaznamenaj(new HistoriaDeletedFormat(this, o, e.aktualnyVstupnyFormat, e.aktualnyVystupnyFormat,
                e.aktualnaTransformacia, f, index));
        e.aktualnyVstupnyFormat = null;
        e.aktualnyVystupnyFormat = null;
        e.aktualnaTransformacia = null;
        refreshAll();
    }

    private void pridajTransformaciuButtonActionPerformed(ActionEvent evt) {
        Format vstup = e.aktualnyVstupnyFormat;
        Format vystup = e.aktualnyVystupnyFormat;
        if (vstup == null || vystup == null) {
            showError("Vyberte vstupný a výstupný formát!");
            return;
        }
        JednoduchaTransformacia jt = new JednoduchaTransformacia(vstup, vystup, e.aktualnyOkruh);
        vstup.pridajJednoduchuTransformaciu(jt);
        zaznamenaj(new HistoriaAddedTransformacia(this, e.aktualnyOkruh, vstup, vystup,
                e.aktualnaTransformacia, jt));
        e.aktualnaTransformacia = jt;
        refreshAll();
    }

    private void zmazTransformaciuButtonActionPerformed(ActionEvent evt) {
        JednoduchaTransformacia jt = e.aktualnaTransformacia;
        Format vstup = e.aktualnyVstupnyFormat;
        if (jt == null || vstup == null) {
            return;
        }
        int index = vstup.jednoducheTransformacie.indexOf(jt);
        vstup.jednoducheTransformacie.remove(jt);
        zaznamenaj(new HistoriaDeletedTransformacia(this, e.aktualnyOkruh, vstup,
                e.aktualnyVystupnyFormat, e.aktualnaTransformacia, jt, index));
        e.aktualnaTransformacia = null;
        refreshAll();
    }

    /**
     * Nahradi predpis vybranej konverzie textom z pola predpisu.
     * Chybny predpis sa len oznami, konverzia sa nezmeni.
     */
    private void pouzitPredpisButtonActionPerformed(ActionEvent evt) {
        JednoduchaTransformacia jt = e.aktualnaTransformacia;
        if (jt == null) {
            showError("Nie je vybratá konverzia!");
            return;
        }
        String stary = jt.predpis.printFormattedXML("");
        String novy = predpisArea.getText();
        try {
            // setPredpis replaces the parts only when the whole text parses.
            jt.predpis.setPredpis(novy, "");
        } catch (ParserConfigurationException ex) {
            showError(ex.getMessage());
            return;
        } catch (SAXException ex) {
            showError(ex.getMessage());
            return;
        } catch (IOException ex) {
            showError(ex.getMessage());
            return;
        }
        zaznamenaj(new HistoriaChangedPredpis(this, e.aktualnyOkruh, e.aktualnyVstupnyFormat,
                e.aktualnyVystupnyFormat, jt, stary, novy));
        refreshPredpisArea(false);
        refreshNodesPanel();
        refreshPrikazPanel();
    }

    private void undoButtonActionPerformed(ActionEvent evt) {
        if (undoStack.isEmpty()) {
            return;
        }
        HistoriaZaznam zaznam = (HistoriaZaznam) undoStack.pop();
        zaznam.undoAction();
        redoStack.push(zaznam);
    }

    private void redoButtonActionPerformed(ActionEvent evt) {
        if (redoStack.isEmpty()) {
            return;
        }
        HistoriaZaznam zaznam = (HistoriaZaznam) redoStack.pop();
        zaznam.redoAction();
        undoStack.push(zaznam);
    }

    /**
     * Ulozi konfiguraciu do suboru, z ktoreho bola nacitana.
     */
    private void saveButtonActionPerformed(ActionEvent evt) {
        if (subor == null) {
            showError("Nie je nastavený súbor s konfiguráciou!");
            return;
        }
        try {
            e.conf.ulozKonfiguraciu(subor);
            JOptionPane.showMessageDialog(this, "Konfigurácia uložená.", "", JOptionPane.PLAIN_MESSAGE);
        } catch (IOException ex) {
            showError("Chyba pri ukladaní súboru!");
        }
    }

    /** Zoznam okruhov. */
    private JList okruhyList;
    /** Zoznam formatov vybraneho okruhu - vstupny format. */
    private JList vstupneFormatyList;
    /** Zoznam formatov vybraneho okruhu - vystupny format. */
    private JList vystupneFormatyList;
    /** Zoznam id konverzii zo vstupneho do vystupneho formatu. */
    private JList transformacieList;
    /** Pole pre meno noveho okruhu. */
    private JTextField okruhField;
    /** Pole pre meno noveho formatu. */
    private JTextField formatField;
    /** Pole s XML predpisom vybranej konverzie. */
    private JTextArea predpisArea;
    /** Panel s prvkami predpisu. */
    private JPanel nodesPanel;
    /** Panel s prikazom. */
    private JPanel prikazPanel;
    /** Prikaz vybranej konverzie. */
    private JTextField prikazField;
    private JButton pridajOkruhButton;
    private JButton zmazOkruhButton;
    private JButton pridajFormatButton;
    private JButton zmazFormatButton;
    private JButton pridajTransformaciuButton;
    private JButton zmazTransformaciuButton;
    private JButton pouzitPredpisButton;
    private JButton undoButton;
    private JButton redoButton;
    private JButton saveButton;
    private JButton closeButton;
}
