/*
 * Main Swing window where the user picks an input file, an output directory, an area (okruh),
 * input and output formats, and then one transformation chain linking those formats, before
 * opening the conversion or settings window. Every choice is stored in the static Program p. The
 * constructor loads the transformation configuration and computes its closure, and initComponents
 * builds the widgets and fills the area and format lists from that configuration. Each listener
 * writes its choice into p and then calls checkInputConditions, which asks p whether a
 * transformation is possible, lists the chains, binds the first one to the input and output files
 * and enables or disables the controls. reinit reloads the configuration and resets p and the
 * lists to their startup state.
 */
package zenratix;

import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

/**
 * <p>
 * Hlavný Java Swing Frame aplikácie.
 * <p>
 * Pri vytvorení načíta konfiguráciu transformácií a zobrazí výber vstupného súboru, výstupného adresára, okruhu,
 * formátov a transformácie.
 *
 */
public class ZenratixMainFrame extends JFrame {
    /**
     * Vytvorí nový hlavný frame aplikácie.
     */
    public ZenratixMainFrame() {
        // Fixed screen position; the size comes later from pack at the end of initComponents.
        setLocation(500, 300);

        // p is static, so creating another frame replaces the single Program that every handler
        // here reads and writes.
        p = new Program();

        /*
         * Nastaví sa súbor s konfiguráciou transformácií a načíta sa konfigurácia.
         */
        try {
            // The transformations file path comes from the settings handler. setKonfiguracnySubor
            // must run before nacitajKonfiguraciu, and vypocitajUzaver works on the loaded
            // configuration, so these three calls must stay in this order.
            ProgramSettingsHandler psh = new ProgramSettingsHandler();
            p.setKonfiguracnySubor(psh.getTransformationsFilePath());
            p.nacitajKonfiguraciu();
            p.conf.vypocitajUzaver();
        } catch (Exception e) {
            // Any failure only shows an error dialog and construction continues. initComponents
            // then falls back to an empty area list when p.conf is null or holds no areas.
            JOptionPane.showMessageDialog(null, "Chyba načítavania súboru!", "", JOptionPane.ERROR_MESSAGE);
        }

        // Must run after the loading attempt, because it fills the area and format lists from
        // p.conf.
        initComponents();
    }

    /**
     * Inicializuje komponenty aplikácie.
     */
    private void initComponents() {
        // All widgets are created first and then placed one by one. Selections made on a combo box
        // before its listener is added run no handler, so the setup below does not trigger the
        // format logic.
        MainPanel = new JPanel();
        transfInfoPanel = new JPanel();
        // Stays hidden until checkInputConditions finds a chain; refreshTransfDetailyPanel shows
        // it.
        transfInfoPanel.setVisible(false);
        TransfCestaLabel = new JLabel();
        TransfCestaDetaily = new JLabel();
        pocetTransformaciiLabel = new JLabel();
        pocetTransformaciiDetaily = new JLabel();
        jSeparator1 = new JSeparator();
        convertButton = new JButton();
        vstupnyFormatLabel = new JLabel();
        vystupnyFormatLabel = new JLabel();
        settingsButton = new JButton();
        Transformácia = new JLabel();
        sourceLabel = new JLabel();
        destinationLabel = new JLabel();
        okruhLabel = new JLabel();
        sourcePath = new JTextField();
        findSourceButton = new JButton();
        okruhComboBox = new JComboBox();
        vstupnyFormatComboBox = new JComboBox();
        destinationPath = new JTextField();
        vystupnyFormatComboBox = new JComboBox();
        TransformaciaComboBox = new JComboBox();
        findDestinationButton = new JButton();
        MainFrameMenuBar = new JMenuBar();
        AdministraciaMenu = new JMenu();
        AdministraciaMenuItem = new JMenuItem();
        HesloMenuItem = new JMenuItem();
        QuitMenuItem = new JMenuItem();

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setResizable(false);
        // NetBeans AbsoluteLayout places each component at the x, y, width, height in its
        // AbsoluteConstraints, where -1 means the component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        MainPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(MainPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        transfInfoPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        TransfCestaLabel.setText("Transformačná cesta:");
        transfInfoPanel.add(TransfCestaLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, -1, -1));
        transfInfoPanel.add(TransfCestaDetaily,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 120, 370, 70));

        pocetTransformaciiLabel.setText("Počet transformácii:");
        transfInfoPanel.add(pocetTransformaciiLabel,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));
        transfInfoPanel.add(pocetTransformaciiDetaily,
                new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 370, 50));

        jSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
        transfInfoPanel.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 4, 10, 180));

        // The details panel sits at x 200, y 80, 410 by 210, to the right of the combo boxes,
        // which start at x 130.
        getContentPane().add(transfInfoPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 80, 410, 210));

        convertButton.setText("Konverzia");
        convertButton.setActionCommand("jButton1");
        // Stays disabled until checkInputConditions finds at least one chain between the chosen
        // formats.
        convertButton.setEnabled(false);
        convertButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                convertButtonActionPerformed(evt);
            }
        });
        getContentPane().add(convertButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 260, -1, -1));

        vstupnyFormatLabel.setText("Vstupný formát:");
        getContentPane().add(vstupnyFormatLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, -1, -1));

        vystupnyFormatLabel.setText("Výstupný formát:");
        getContentPane().add(vystupnyFormatLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 170, -1, -1));

        settingsButton.setText("Nastavenia");
        // Enabled only by checkInputConditions or the transformation combo, and then only when the
        // chosen chain reports isConfigurable.
        settingsButton.setEnabled(false);
        settingsButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                settingsButtonActionPerformed(evt);
            }
        });
        getContentPane().add(settingsButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 260, -1, -1));

        Transformácia.setText("Transformácia");
        Transformácia.setEnabled(false);
        getContentPane().add(Transformácia, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 210, -1, -1));

        sourceLabel.setText("Zdroj:");
        getContentPane().add(sourceLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, -1));

        destinationLabel.setText("Cieľ:");
        getContentPane().add(destinationLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, -1, -1));

        okruhLabel.setText("Okruh:");
        getContentPane().add(okruhLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, -1, -1));

        // Not editable, so the text comes only from the chooser handlers or from reinit.
        sourcePath.setEditable(false);
        getContentPane().add(sourcePath, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 10, 480, -1));

        findSourceButton.setText("...");
        findSourceButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                findSourceButtonActionPerformed(evt);
            }
        });
        getContentPane().add(findSourceButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 10, -1, -1));

        // Area names are collected in the configuration's iteration order. Index 0 becomes the
        // default selection, and the first area is also stored in p.o.
        if (p.conf != null && p.conf.okruhy != null && p.conf.okruhy.size() > 0) {
            String[] okruhyMena = new String[p.conf.okruhy.size()];

            int counter = 0;

            for (Iterator i = p.conf.okruhy.iterator(); i.hasNext();) {
                Okruh spracovavany = (Okruh) i.next();

                if (counter == 0)
                    p.o = spracovavany;

                okruhyMena[counter] = spracovavany.meno;

                counter++;
            }

            okruhComboBox.setModel(new javax.swing.DefaultComboBoxModel(okruhyMena));
            // Selected before the listener is added below, so okruhComboBoxActionPerformed does
            // not run during construction.
            okruhComboBox.setSelectedIndex(0);
        } else
            okruhComboBox.setModel(new javax.swing.DefaultComboBoxModel());

        okruhComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                okruhComboBoxActionPerformed(evt);
            }
        });

        getContentPane().add(okruhComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 90, -1, -1));

        /*
         * Naplním zoznam formátov pre vstupný formát prvotnou informáciou o okruhu zo zoznamu okruhov.
         */
        String okruhMeno = (String) okruhComboBox.getSelectedItem();
        // p.o is resolved again from the selected name. With the empty model, no name is selected
        // and the lookup decides p.o.
        p.o = p.conf.getOkruh(okruhMeno);
        // The leading empty entry means "no format". For example, an area with 3 formats gives an
        // array of 4: "", then the three format names.
        int size = 1;

        if (p.o != null)
            size += p.o.formaty.size();

        String[] vstupneFormaty = new String[size];
        vstupneFormaty[0] = "";

        if (p.o != null) {
            int counter = 1;
            for (Iterator i = p.o.formaty.iterator(); i.hasNext();) {
                vstupneFormaty[counter] = ((Format) i.next()).getMeno();

                counter++;
            }
        }

        vstupnyFormatComboBox.setModel(new javax.swing.DefaultComboBoxModel(vstupneFormaty));
        // As with the area list, index 0 ("") is selected before the listener exists, so no input
        // format is chosen at start.
        vstupnyFormatComboBox.setSelectedIndex(0);
        vstupnyFormatComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vstupnyFormatComboBoxActionPerformed(evt);
            }
        });
        getContentPane().add(vstupnyFormatComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 130, -1, -1));

        destinationPath.setEditable(false);
        getContentPane().add(destinationPath, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 40, 480, -1));

        // No input format is chosen yet, so the output list starts with the same names as the
        // input list, including the leading "".
        vystupnyFormatComboBox.setModel(new javax.swing.DefaultComboBoxModel(vstupneFormaty));
        vstupnyFormatComboBox.setSelectedIndex(0);
        vystupnyFormatComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                vystupnyFormatComboBoxActionPerformed(evt);
            }
        });
        getContentPane().add(vystupnyFormatComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 170, -1, -1));

        // Enabled by checkInputConditions once a non-empty chain list is filled in.
        TransformaciaComboBox.setEnabled(false);
        TransformaciaComboBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                TransformaciaComboBoxActionPerformed(evt);
            }
        });
        getContentPane()
                .add(TransformaciaComboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 210, -1, -1));

        findDestinationButton.setText("...");
        findDestinationButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                findDestinationButtonActionPerformed(evt);
            }
        });
        getContentPane().add(findDestinationButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 40, -1, -1));

        AdministraciaMenu.setText("Administrácia");

        AdministraciaMenuItem.setText("Vstup do administrácie");
        // The third argument true makes the shortcut fire on key release. The modifier is the
        // platform menu shortcut key, so A opens administration, H opens the password window and Q
        // quits.
        AdministraciaMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_A,
                java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), true));
        AdministraciaMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                AdministraciaMenuItemActionPerformed(evt);
            }
        });
        AdministraciaMenu.add(AdministraciaMenuItem);

        HesloMenuItem.setText("Nastavenie/Zmena hesla");
        HesloMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_H,
                java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), true));
        HesloMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                HesloMenuItemActionPerformed(evt);
            }
        });
        AdministraciaMenu.add(HesloMenuItem);

        QuitMenuItem.setText("Koniec");
        QuitMenuItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_Q,
                java.awt.Toolkit.getDefaultToolkit().getMenuShortcutKeyMask(), true));
        QuitMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                QuitMenuItemActionPerformed(evt);
            }
        });
        AdministraciaMenu.add(QuitMenuItem);

        MainFrameMenuBar.add(AdministraciaMenu);

        setJMenuBar(MainFrameMenuBar);

        // Sizes the frame to the preferred sizes and absolute positions of its children; the frame
        // is not resizable.
        pack();
    }

    /**
     * Funkcia, ktorá sa vyvolá po stlačení "..." pri vstupnom súbore. Zobrazí dialógové okno na výber súboru, podľa
     * prípony vybratého súboru nastaví vstupný formát a výstupné formáty a zostaví meno súboru bez prípony na jeho
     * spracovanie programom.
     *
     * @param evt
     *            - Udalosť, ktorá vyvolala spustenie funkcie, to znamená stlačenie "..." pri vstupnom súbore.
     */
    private void findSourceButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // The single chooser is shared with the destination button, so its selection mode is set
        // again on every use.
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);

        int returnVal = fc.showOpenDialog(findSourceButton);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();

            sourcePath.setText(file.getAbsolutePath());

            // p.vstup is replaced only when the dialog is approved; a cancelled dialog keeps the
            // earlier file.
            p.vstup = new VstupnySubor(file.getAbsolutePath());

            String pripona = file.getAbsolutePath();
            // The extension is the text after the last dot of the whole path. "/data/a.csv" gives
            // "csv". A dot in a folder name also counts: "/my.dir/file" gives "dir/file". Without
            // any dot, lastIndexOf returns -1 and the whole path becomes the extension.
            pripona = pripona.substring(pripona.lastIndexOf(".") + 1, pripona.length());

            // The earlier selection is saved before setVstupnyFormatComboBox can change it, so it
            // can be restored when the extension names no format of the area.
            String nastavenyVstupnyFormat = (String) vstupnyFormatComboBox.getSelectedItem();
            setVstupnyFormatComboBox(pripona);

            if (p.o != null) {
                // p.o is null when there are no areas, and then the format lookup is skipped.
                p.vstupnyFormat = p.o.getFormat(pripona);

                // When a format matches the extension, setVystupneFormaty narrows the output list
                // to the formats the input format can be transformed to.
                if (p.vstupnyFormat == null) {
                    // Restores the earlier choice, and the input format is looked up by it.
                    vstupnyFormatComboBox.setSelectedItem(nastavenyVstupnyFormat);
                    p.vstupnyFormat = p.o.getFormat(nastavenyVstupnyFormat);
                } else
                    setVystupneFormaty();
            }

            String nazovSuboru = file.getAbsolutePath();
            // Strips the directory part up to the last separator of this system, then the extension
            // after the last dot. For example, "/tmp/x.tar.gz" gives "x.tar", which later becomes
            // the base name of the output file.
            if (nazovSuboru.lastIndexOf(File.separator) != -1)
                nazovSuboru = nazovSuboru.substring(nazovSuboru.lastIndexOf(File.separator) + 1, nazovSuboru.length());

            // A name with no dot is kept whole, so "README" stays "README".
            if (nazovSuboru.lastIndexOf(".") != -1)
                nazovSuboru = nazovSuboru.substring(0, nazovSuboru.lastIndexOf("."));

            // Other handlers read this field. A non-null value tells okruhComboBoxActionPerformed
            // that a source file was chosen and its extension should be matched again.
            p.menoVstupnehoSuboru = nazovSuboru;
        }

        // Runs even when the dialog is cancelled, so the controls always match the current state
        // of p.
        checkInputConditions();
    }

    /**
     * Nastaví vstupný formát s typom rovnakým ako prípona vstupného súboru.
     *
     * @param pripona
     *            - Prípona vstupného súboru.
     */
    private void setVstupnyFormatComboBox(String pripona) {
        // A non-editable JComboBox keeps its current selection when asked to select an item that
        // is not in its list. Comparing the selection before and after shows whether the extension
        // was found.
        String pred = (String) vstupnyFormatComboBox.getSelectedItem();
        vstupnyFormatComboBox.setSelectedItem(pripona);

        // Suppose the list is "", "csv", "xml" and "xml" is selected. For "txt" the selection
        // stays "xml", which differs from "txt", so it resets to "". For "csv" the selection
        // changes and is kept. For "xml" it stays "xml", which equals the extension, so it is
        // kept.
        if (((String) vstupnyFormatComboBox.getSelectedItem()).compareTo(pred) == 0 && pred.compareTo(pripona) != 0)
            vstupnyFormatComboBox.setSelectedItem("");
        checkInputConditions();
    }

    /**
     * Funkcia, ktorá sa vyvolá po stlačení "..." pri výstupnom súbore. Zobrazí dialógové okno na výber adresára a
     * vybratý adresár nastaví ako výstupný.
     *
     * @param evt
     *            - Udalosť, ktorá vyvolala spustenie funkcie, to znamená stlačenie "..." pri výstupnom súbore.
     */
    private void findDestinationButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // The same chooser now accepts only directories; the output file name is built from this
        // directory later.
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

        int returnVal = fc.showOpenDialog(findDestinationButton);

        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = fc.getSelectedFile();

            destinationPath.setText(file.getAbsolutePath());

            // p.vystup holds only the directory. checkInputConditions and the transformation combo
            // build the file as cesta + "/" + base name + "." + output format name.
            p.vystup = new VystupnySubor(file.getAbsolutePath());
        }
        // Re-checked even on cancel, like the source button.
        checkInputConditions();
    }

    /**
     * Vytvorí nové dialógové okno konverzie a nastaví jej rodičovský frame. Dáva ho viditeľným.
     *
     * @param evt
     *            - Udalosť, ktorá vyvolala spustenie funkcie, to znamená stlačenie tlačidla Konverzia.
     */
    private void convertButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the conversion window next to the button and hands it this frame through
        // setParentFrame.
        KonverziaFrame kf = new KonverziaFrame();
        kf.setLocationRelativeTo(convertButton);
        kf.setVisible(true);
        kf.setParentFrame(this);
    }

    /**
     * Naplní comboBox výberu formátu dostupnými formátmi podľa označeného okruhu.
     *
     * @param evt
     *            - Udalosť, ktorá vyvolala spustenie funkcie, to znamená označenie položky v zozname okruhu.
     */
    private void okruhComboBoxActionPerformed(java.awt.event.ActionEvent evt) {
        /*
         * Naplním zoznam formátov pre vstupný formát prvotnou informáciou o okruhu zo zoznamu okruhov.
         */
        String okruhMeno = (String) okruhComboBox.getSelectedItem();
        // The new area is resolved by its name. Both format lists are then rebuilt from its
        // formats, dropping any earlier choice.
        p.o = p.conf.getOkruh(okruhMeno);

        String[] vstupneFormaty = new String[p.o.formaty.size() + 1];
        vstupneFormaty[0] = "";

        int counter = 1;
        for (Iterator i = p.o.formaty.iterator(); i.hasNext();) {
            vstupneFormaty[counter] = ((Format) i.next()).getMeno();

            counter++;
        }

        vstupnyFormatComboBox.setModel(new javax.swing.DefaultComboBoxModel(vstupneFormaty));
        // The output list first gets every format of the area. setVystupneFormaty below narrows it
        // when an input format is known.
        vystupnyFormatComboBox.setModel(new javax.swing.DefaultComboBoxModel(vstupneFormaty));

        // A chosen source file has its extension matched again within the new area, using the same
        // last-dot rule as findSourceButtonActionPerformed.
        if (p.menoVstupnehoSuboru != null) {
            String pripona = sourcePath.getText();
            pripona = pripona.substring(pripona.lastIndexOf(".") + 1, pripona.length());

            setVstupnyFormatComboBox(pripona);

            // The lookup may find no format for the extension in this area. setVystupneFormaty
            // then offers every format of the area.
            p.vstupnyFormat = p.o.getFormat(pripona);
            setVystupneFormaty();
        } else {
            p.vstupnyFormat = null;
            setVystupneFormaty();
        }

        // Cleared after setVystupneFormaty, which may have set it. After an area change, p holds
        // no output format until the user picks one.
        p.vystupnyFormat = null;

        checkInputConditions();
    }

    /**
     * Naplní comboBox výberu výstupného formátu dostupnými formátmi, s ktorými sa dá daný zvolený vstupný formát
     * transformovať.
     *
     * @param evt
     *            - Udalosť, ktorá vyvolala spustenie funkcie, to znamená označenie položky nového formátu.
     */
    private void vstupnyFormatComboBoxActionPerformed(java.awt.event.ActionEvent evt) {
        String vstupnyFormatMeno = (String) vstupnyFormatComboBox.getSelectedItem();

        // The empty entry means no input format, and then the output list offers every format of
        // the area.
        if (vstupnyFormatMeno.compareTo("") != 0) {
            p.vstupnyFormat = p.o.getFormat(vstupnyFormatMeno);
            setVystupneFormaty();
        } else {
            p.vstupnyFormat = null;
            setVystupneFormaty();
        }
        checkInputConditions();
    }

    /**
     * Nastaví zvolený výstupný formát podľa výberu v zozname výstupných formátov.
     *
     * @param evt
     *            - Udalosť, ktorá vyvolala spustenie funkcie, to znamená označenie položky formátu.
     */
    private void vystupnyFormatComboBoxActionPerformed(java.awt.event.ActionEvent evt) {
        String vystupnyFormatMeno = (String) vystupnyFormatComboBox.getSelectedItem();

        // Choosing the empty entry clears the output format, so checkInputConditions disables
        // conversion.
        if (vystupnyFormatMeno.compareTo("") != 0)
            p.vystupnyFormat = p.o.getFormat(vystupnyFormatMeno);
        else
            p.vystupnyFormat = null;
        checkInputConditions();
    }

    /**
     * Sprístupní výstupné formáty pre výber na základe poskytnutého vstupného formátu.
     */
    private void setVystupneFormaty() {
        String vystupnyFormatMeno;

        // The current output choice is read before the model is replaced. A new
        // DefaultComboBoxModel selects its first item, "", and setSelectedItem restores the old
        // choice only if the new list contains it.
        String povodnyVystupnyFormatMeno = (String) vystupnyFormatComboBox.getSelectedItem();

        // Without an area, only the empty entry is offered and the output format is cleared.
        if (p.o == null) {
            String[] vystupneFormaty = new String[1];

            vystupneFormaty[0] = "";

            vystupnyFormatComboBox.setModel(new javax.swing.DefaultComboBoxModel(vystupneFormaty));
            p.vystupnyFormat = null;
            return;
        }

        if (p.vstupnyFormat != null) {
            // Only the formats named by the input format are offered. For example, with "pdf"
            // chosen before and targets "html" and "txt", the list is "", "html", "txt"; "pdf" is
            // absent, so "" stays selected.
            String[] formaty = p.vstupnyFormat.getTransformovatelneFormaty();

            String[] vystupneFormaty = new String[formaty.length + 1];
            vystupneFormaty[0] = "";

            for (int i = 0; i < formaty.length; i++)
                vystupneFormaty[i + 1] = formaty[i];

            vystupnyFormatComboBox.setModel(new javax.swing.DefaultComboBoxModel(vystupneFormaty));
            vystupnyFormatComboBox.setSelectedItem(povodnyVystupnyFormatMeno);
        } else {
            String[] vystupneFormaty = new String[p.o.formaty.size() + 1];
            vystupneFormaty[0] = "";

            int counter = 1;
            for (Iterator i = p.o.formaty.iterator(); i.hasNext();) {
                vystupneFormaty[counter] = ((Format) i.next()).getMeno();

                counter++;
            }

            vystupnyFormatComboBox.setModel(new javax.swing.DefaultComboBoxModel(vystupneFormaty));
            vystupnyFormatComboBox.setSelectedItem(povodnyVystupnyFormatMeno);
        }

        vystupnyFormatMeno = (String) vystupnyFormatComboBox.getSelectedItem();
        // Keeps p.vystupnyFormat in step with whatever the combo box now shows after the rebuild.
        p.vystupnyFormat = p.o.getFormat(vystupnyFormatMeno);
    }

    /**
     * Doplní detaily o zvolenej transformácii (cesta + počet transformácií).
     *
     * @param evt
     *            - Udalosť, ktorá vyvolala spustenie funkcie, to znamená výber novej transformáce.
     */
    private void TransformaciaComboBoxActionPerformed(java.awt.event.ActionEvent evt) {
        // The items are chain ids written as decimal strings by checkInputConditions, so they are
        // parsed back to int here to find the matching chain.
        int transfID = Integer.parseInt((String) TransformaciaComboBox.getSelectedItem());
        ArrayList transformacie = p.vstupnyFormat.getTransformacieNaFormat(p.vystupnyFormat.getMeno());

        for (Iterator i = transformacie.iterator(); i.hasNext();) {
            TransformacnaRetaz tr = (TransformacnaRetaz) i.next();

            if (tr.id == transfID) {
                p.pouzitaTransRetaz = tr;
                p.pouzitaTransRetaz.setVstup(p.vstup);
                // The chosen chain gets the input file and the output path. For example, directory
                // "/out", base name "report" and output format "pdf" give "/out/report.pdf"; "/"
                // is used as the separator.
                p.pouzitaTransRetaz.setVystup(new VystupnySubor(p.vystup.cesta + "/" + p.menoVstupnehoSuboru + "."
                        + p.vystupnyFormat.getMeno()));

                refreshTransfDetailyPanel();
            }
        }

        // If no id matches, the chain chosen earlier stays in p.pouzitaTransRetaz and decides
        // whether the settings button is enabled.
        settingsButton.setEnabled(p.pouzitaTransRetaz.isConfigurable());

        transfInfoPanel.setVisible(true);
    }

    /**
     * Vyvolá nové okno nastavení vybranej transformácie.
     *
     * @param evt
     *            - Udalosť, ktorá vyvolala spustenie funkcie, to znamená stlačenie tlačidla Nastavenia. Keďže táto
     *            voľba by nemala byť aktívna, ak nie je vybratá transformácia, pred vyvolaním funkcie nie je potrebné
     *            robiť žiadne kontroly.
     */
    private void settingsButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the settings window for the chain held in p.pouzitaTransRetaz. The button is
        // enabled only when that chain is configurable.
        SettingsFrame sf = new SettingsFrame();
        sf.setParentFrame(this);
        sf.setLocationRelativeTo(settingsButton);
        sf.setVisible(true);
    }

    /**
     * Funkcia, ktorá sa vyvolá výberom položky Vstup do administrácie v menu Administrácia. Ak ešte nie je nastavené
     * heslo, otvorí rovno okno administrácie, inak zobrazí prihlasovacie dialógové okno. Chyby pri čítaní súboru
     * settings.conf sa oznámia chybovým dialógom.
     *
     * @param evt
     *            - Udalosť, ktorá vyvolala spustenie funkcie, to znamená výberom položky Vstup do administrácie.
     */
    private void AdministraciaMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        ProgramSettingsHandler ph;

        try {
            // Settings are read again on every use, so a password set since startup is taken into
            // account.
            ph = new ProgramSettingsHandler();

            // Without a stored password, administration opens directly. Otherwise the login window
            // comes first.
            if (!ph.isPasswordSet()) {
                AdministraciaFrame af = new AdministraciaFrame();
                af.setParentFrame(this);
                af.setLocationRelativeTo(AdministraciaMenu);
                af.setVisible(true);
            } else {
                LoginFrame lf = new LoginFrame();
                lf.setParentFrame(this);
                lf.setLocationRelativeTo(AdministraciaMenu);
                lf.setVisible(true);
            }
        } catch (FileNotFoundException ex) {
            JOptionPane.showMessageDialog(null, "Nenájdený súbor settings.conf!", "", JOptionPane.ERROR_MESSAGE);
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(null, "Chyba pri čítaní súboru settings.conf!", "",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Funkcia, ktorá sa vyvolá výberom položky Nastavenie/Zmena hesla v menu Administrácia. Zobrazí dialógové okno na
     * vloženie prvotného hesla, ak ešte žiadne nebolo nastavené, inak okno zmeny hesla. Chyby pri čítaní súboru
     * settings.conf sa oznámia chybovým dialógom.
     *
     * @param evt
     *            - Udalosť, ktorá vyvolala spustenie funkcie, to znamená výberom položky Nastavenie/Zmena hesla.
     */
    private void HesloMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        ProgramSettingsHandler ph;

        try {
            ph = new ProgramSettingsHandler();

            // This is the opposite branch of the administration item: an existing password leads
            // to the change window, and no password leads to the window that sets the first one.
            if (ph.isPasswordSet()) {
                ChangePasswordFrame chpf = new ChangePasswordFrame();
                chpf.setParentFrame(this);
                chpf.setLocationRelativeTo(HesloMenuItem);
                chpf.setVisible(true);
            } else {
                InitPasswordFrame ipf = new InitPasswordFrame();
                ipf.setParentFrame(this);
                ipf.setLocationRelativeTo(HesloMenuItem);
                ipf.setVisible(true);
            }
        } catch (FileNotFoundException ex) {
            JOptionPane.showMessageDialog(null, "Nenájdený súbor settings.conf!", "", JOptionPane.ERROR_MESSAGE);
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(null, "Chyba pri čítaní súboru settings.conf!", "",
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Ukončí program.
     *
     * @param evt
     *            - Udalosť, ktorá vyvolala spustenie funkcie, to znamená výberom položky Koniec v menu Administrácia.
     */
    private void QuitMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        // Posts a window-closing event instead of exiting directly, so the close goes through the
        // frame's normal close path and EXIT_ON_CLOSE ends the program.
        getToolkit().getSystemEventQueue().postEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
    }

    /**
     * Obnoví panel s detailmi o vybranej transformačnej reťazi, teda počet transformácií a transformačnú cestu.
     */
    public void refreshTransfDetailyPanel() {
        transfInfoPanel.setVisible(true);
        // The count comes from the chain's dlzka field and the path text from vypisCesty. The
        // caller must have set p.pouzitaTransRetaz first.
        pocetTransformaciiDetaily.setText(String.valueOf(p.pouzitaTransRetaz.dlzka));
        TransfCestaDetaily.setText(p.pouzitaTransRetaz.vypisCesty());
    }

    /**
     * Skontroluje, či je možná transformácia zo vstupného do výstupného formátu. Ak áno, naplní zoznam transformácií,
     * vyberie prvú transformačnú reťaz a povolí ovládacie prvky, inak ich zakáže.
     */
    private void checkInputConditions() {
        // Both conditions are needed: possibleTransformation must agree, and the input format must
        // list at least one chain to the output format's name.
        if (p.possibleTransformation()) {
            ArrayList transformacie = p.vstupnyFormat.getTransformacieNaFormat(p.vystupnyFormat.getMeno());

            if (transformacie != null && transformacie.size() > 0) {
                convertButton.setEnabled(true);
                Transformácia.setEnabled(true);
                TransformaciaComboBox.setEnabled(true);
                // Enabled here, then overridden inside the loop by whether the first chain is
                // configurable, because that chain becomes the current one.
                settingsButton.setEnabled(true);

                // Chain ids become the combo items; chains with ids 4 and 7 give "4" and "7". The
                // new model selects the first item, which matches the chain chosen below.
                String[] transformacieMena = new String[transformacie.size()];
                int counter = 0;

                for (Iterator i = transformacie.iterator(); i.hasNext();) {
                    TransformacnaRetaz actualTR = (TransformacnaRetaz) i.next();

                    String actualID = String.valueOf(actualTR.id);

                    if (counter == 0)
                        settingsButton.setEnabled(actualTR.isConfigurable());

                    transformacieMena[counter] = actualID;

                    counter++;
                }

                TransformaciaComboBox.setModel(new javax.swing.DefaultComboBoxModel(transformacieMena));
                p.pouzitaTransRetaz = (TransformacnaRetaz) transformacie.get(0);
                p.pouzitaTransRetaz.setVstup(p.vstup);
                // Same output path rule as in TransformaciaComboBoxActionPerformed: directory,
                // "/", base name of the input file, ".", output format name.
                p.pouzitaTransRetaz.setVystup(new VystupnySubor(p.vystup.cesta + "/" + p.menoVstupnehoSuboru + "."
                        + p.vystupnyFormat.getMeno()));

                refreshTransfDetailyPanel();

                // Returning here skips the disabling block below, which runs only when no chain is
                // available.
                return;
            }
        }

        // Without a chain, the current chain is cleared and every conversion control is disabled
        // and hidden.
        p.pouzitaTransRetaz = null;
        transfInfoPanel.setVisible(false);
        convertButton.setEnabled(false);
        settingsButton.setEnabled(false);
        Transformácia.setEnabled(false);
        TransformaciaComboBox.setEnabled(false);
    }

    /**
     * Znova načíta konfiguráciu a nastaví komponenty v hlavnom paneli na prvotné hodnoty tak, akoby sa program znova
     * spustil bez vstupného súboru.
     */
    public void reinit() {
        try {
            ProgramSettingsHandler psh = new ProgramSettingsHandler();

            // A fresh configuration object replaces the old one before loading, so areas from the
            // earlier load are not kept.
            p.conf = new Konfiguracia();

            p.setKonfiguracnySubor(psh.getTransformationsFilePath());
            p.nacitajKonfiguraciu();
            p.conf.vypocitajUzaver();

            // Every earlier choice in p is cleared, as if no input file, directory or format had
            // been picked.
            p.menoVstupnehoSuboru = null;
            p.o = null;
            p.vstup = null;
            p.vystup = null;
            p.vstupnyFormat = null;
            p.vystupnyFormat = null;
            p.pouzitaTransRetaz = null;

            sourcePath.setText("");
            destinationPath.setText("");

            // The empty model is set first so the old area names are dropped before the new list
            // is built.
            okruhComboBox.setModel(new javax.swing.DefaultComboBoxModel());

            String[] okruhyMena = new String[p.conf.okruhy.size()];

            int counter = 0;

            for (Iterator i = p.conf.okruhy.iterator(); i.hasNext();) {
                Okruh spracovavany = (Okruh) i.next();

                // As in initComponents, the first area is stored in p.o and then resolved again by
                // name from the selected item.
                if (counter == 0)
                    p.o = spracovavany;

                okruhyMena[counter] = spracovavany.meno;

                counter++;
            }

            okruhComboBox.setModel(new javax.swing.DefaultComboBoxModel(okruhyMena));
            okruhComboBox.setSelectedIndex(0);

            String okruhMeno = (String) okruhComboBox.getSelectedItem();
            p.o = p.conf.getOkruh(okruhMeno);

            // One extra slot for the leading empty entry, as in initComponents.
            int size = 1;
            if (p.o != null)
                size += p.o.formaty.size();

            String[] vstupneFormaty = new String[size];
            vstupneFormaty[0] = "";

            if (p.o != null) {
                counter = 1;
                for (Iterator i = p.o.formaty.iterator(); i.hasNext();) {
                    vstupneFormaty[counter] = ((Format) i.next()).getMeno();

                    counter++;
                }
            }

            vstupnyFormatComboBox.setModel(new javax.swing.DefaultComboBoxModel(vstupneFormaty));
            vstupnyFormatComboBox.setSelectedIndex(0);
            vystupnyFormatComboBox.setModel(new javax.swing.DefaultComboBoxModel(vstupneFormaty));
            vstupnyFormatComboBox.setSelectedIndex(0);
            // The chain list is emptied and disabled; checkInputConditions fills it again once new
            // choices make a transformation possible.
            TransformaciaComboBox.setModel(new javax.swing.DefaultComboBoxModel());
            TransformaciaComboBox.setEnabled(false);
        } catch (Exception e) {
            // Any exception only shows the dialog. The resets done before the failure stay in
            // effect.
            JOptionPane.showMessageDialog(null, "Chyba načítavania súboru!", "", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Začiatok programu. Vypíše cestu k projektu, nastaví vzhľad GTK, ak je dostupný, a zobrazí hlavné okno.
     *
     * @param args
     *            - Argumenty príkazového riadku, program ich nepoužíva.
     */
    public static void main(String args[]) {
        // Prints the project path from PathManager to standard output at startup.
        System.out.println(new PathManager().getProjectPath());
        try {
            // Each failure to load the GTK look and feel is ignored, and Swing's default look
            // stays in use.
            javax.swing.UIManager.setLookAndFeel("com.sun.java.swing.plaf.gtk.GTKLookAndFeel");
        } catch (ClassNotFoundException ex) {
        } catch (InstantiationException ex) {
        } catch (IllegalAccessException ex) {
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
        }

        // The frame is built and shown on the event dispatch thread, where Swing components are
        // meant to be created.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new ZenratixMainFrame().setVisible(true);
            }
        });
    }

    private javax.swing.JLabel Transformácia;
    private javax.swing.JMenuItem AdministraciaMenuItem;
    private javax.swing.JMenu AdministraciaMenu;
    private javax.swing.JMenuItem HesloMenuItem;
    private javax.swing.JMenuBar MainFrameMenuBar;
    private javax.swing.JPanel MainPanel;
    private javax.swing.JMenuItem QuitMenuItem;
    private javax.swing.JLabel TransfCestaDetaily;
    private javax.swing.JLabel TransfCestaLabel;
    /**
     * Holds chain ids as decimal strings; its handler parses the selected id back to int.
     */
    private javax.swing.JComboBox TransformaciaComboBox;
    private javax.swing.JButton convertButton;
    private javax.swing.JLabel destinationLabel;
    private javax.swing.JTextField destinationPath;
    private javax.swing.JButton findDestinationButton;
    private javax.swing.JButton findSourceButton;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JComboBox okruhComboBox;
    private javax.swing.JLabel okruhLabel;
    private javax.swing.JLabel pocetTransformaciiDetaily;
    private javax.swing.JLabel pocetTransformaciiLabel;
    private javax.swing.JButton settingsButton;
    private javax.swing.JLabel sourceLabel;
    private javax.swing.JTextField sourcePath;
    private javax.swing.JPanel transfInfoPanel;
    private javax.swing.JComboBox vstupnyFormatComboBox;
    private javax.swing.JLabel vstupnyFormatLabel;
    private javax.swing.JComboBox vystupnyFormatComboBox;
    private javax.swing.JLabel vystupnyFormatLabel;
    /**
     * One chooser serves both the source file and the output directory, so it keeps the last
     * visited folder between the two uses.
     */
    private JFileChooser fc = new JFileChooser(); ///< @brief Dialóg na výber vstupného súboru a výstupného adresára.

    /**
     * Being static, it is one Program per JVM, replaced whenever a new main frame is constructed.
     */
    public static Program p; ///< @brief Objekt hlavnej triedy programu.
}
