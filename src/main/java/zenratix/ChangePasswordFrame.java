/*
 * Swing window that lets the administrator replace the stored password. The caller passes a parent
 * window through setParentFrame, which disables that parent. Every way of closing ends in a
 * WINDOW_CLOSING event, which formWindowClosing turns into re-enabling the parent: the close box,
 * the Zrušiť button, or a successful save. Saving first requires the two new-password fields to
 * match, then asks ProgramSettingsHandler to verify the old password before writing the new one,
 * and reports each outcome in a message dialog.
 */
package zenratix;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Okno pre zmenu hesla do administracie.
 * @see       JFrame
 */
public class ChangePasswordFrame extends JFrame {

    /** Tlacidlo pre zrusenie zmeny hesla. */
    private javax.swing.JButton cancelButton;
    /** Label pre vypis informacnych textov. */
    private javax.swing.JLabel jLabel1;
    /** Label pre vypis informacnych textov. */
    private javax.swing.JLabel jLabel2;
    /** Label pre vypis informacnych textov. */
    private javax.swing.JLabel jLabel3;
    /** Label pre vypis informacnych textov. */
    private javax.swing.JLabel jLabel4;
    /** Pole pre vstup nového hesla. */
    private javax.swing.JPasswordField newPasswordField1;
    /** Pole pre overenie noveho hesla. */
    private javax.swing.JPasswordField newPasswordField2;
    /** Pole pre  pôvodné heslo. */
    private javax.swing.JPasswordField oldPasswordField;
    /** Tlacidlo pre potvrdenie zmeny hesla. */
    private javax.swing.JButton saveButton;

    /**
     * Konstruktor okna pre zmenu hesla.
     */
    public ChangePasswordFrame() {
        // Builds and places every component and packs the frame to the preferred sizes of its
        // children before the window is shown.
        initComponents();
        // While this window is open the parent is disabled, so staying on top keeps the only
        // usable window visible.
        setAlwaysOnTop(true); /** okno má poradie nastavene tak, aby bolo stale navrchu.*/
    }

    /**
     * Vygenerovane automatickym generatorom grafickych komponentov NETBEANS.
     */
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        oldPasswordField = new javax.swing.JPasswordField();
        newPasswordField1 = new javax.swing.JPasswordField();
        newPasswordField2 = new javax.swing.JPasswordField();
        saveButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();

        // DISPOSE_ON_CLOSE frees only this frame; the listener added below reacts to the same
        // closing event, so the parent is re-enabled and this frame disposed together.
        setDefaultCloseOperation(
                javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        // AbsoluteLayout puts each child at the x, y given in its AbsoluteConstraints; a width or
        // height of -1 means the component's preferred size.
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel1.setFont(new Font("DejaVu Sans", Font.BOLD, 14));
        jLabel1.setText("Zmena administračného hesla");
        getContentPane().add(jLabel1, new AbsoluteConstraints(30, 20, -1, -1));

        jLabel2.setText("Pôvodné heslo:");
        getContentPane().add(jLabel2, new AbsoluteConstraints(20, 60, -1, -1));

        jLabel3.setText("Nové heslo:");
        getContentPane().add(jLabel3, new AbsoluteConstraints(20, 100, -1, -1));

        jLabel4.setText("Potvrdenie hesla:");
        getContentPane().add(jLabel4, new AbsoluteConstraints(20, 140, -1, -1));

        oldPasswordField.setColumns(10);
        getContentPane().add(oldPasswordField, new AbsoluteConstraints(150, 60, -1, -1));

        newPasswordField1.setColumns(10);
        getContentPane().add(newPasswordField1, new AbsoluteConstraints(150, 100, -1, -1));

        newPasswordField2.setColumns(10);
        getContentPane().add(newPasswordField2, new AbsoluteConstraints(150, 140, -1, -1));

        saveButton.setText("Uložiť");
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        getContentPane().add(saveButton, new AbsoluteConstraints(40, 180, 60, -1));

        cancelButton.setText("Zrušiť");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });
        getContentPane().add(cancelButton, new AbsoluteConstraints(150, 180, 60, -1));

        pack();
    }

    /**
     * Uzavretie okna. Vyvolane ak sa okno uzavrie necakane (napr. X na okne)
     * Rodicovske okno sa opat reaktivuje.
     * @param evt
     */
    private void formWindowClosing(WindowEvent evt) {
        // Runs on every close path, because cancel and a successful save post the same
        // WINDOW_CLOSING event; parentFrame is dereferenced without a check, so setParentFrame
        // must have been called before the window is closed.
        parentFrame.setEnabled(true);
    }

    /**
     * Zrusenie okna a nastavenej zmeny hesla.
     * @param evt
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {
        // Posting WINDOW_CLOSING to the system event queue instead of calling dispose sends cancel
        // through the same listener and default close operation as the close box; the event is
        // handled after this handler returns.
        getToolkit().getSystemEventQueue().postEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
    }

    /**
     * Overenie a ulozenie zmeny hesla.
     * V pripade problemu sa vypise informacia do okna.
     * @param evt
     */
    private void saveButtonActionPerformed(ActionEvent evt) {
        // getPassword returns a char array, so both fields are turned into Strings for comparison.
        String heslo1 = new String(newPasswordField1.getPassword());
        String heslo2 = new String(newPasswordField2.getPassword());
        // compareTo is zero only for identical strings, so this is an exact, case-sensitive match;
        // two empty fields count as matching and go on to the old-password check.
        if (heslo1.compareTo(heslo2) != 0) {
            JOptionPane.showMessageDialog(null, "Heslá sa musia rovnať!", "", JOptionPane.ERROR_MESSAGE);
            // On a mismatch both new fields are cleared, while the old-password field keeps its
            // text.
            newPasswordField1.setText("");
            newPasswordField2.setText("");
        } else {
            // checkPassword and writePassword may both throw; FileNotFoundException is caught
            // before IOException because it is a subclass and the general handler would otherwise
            // shadow it.
            try {
                ProgramSettingsHandler ph = new ProgramSettingsHandler();
                // The new password is written only after the old one is verified; a wrong old
                // password clears just that field so it can be retyped.
                if (!ph.checkPassword(new String(oldPasswordField.getPassword()))) {
                    JOptionPane.showMessageDialog(null, "Nesprávne heslo!", "", JOptionPane.ERROR_MESSAGE);
                    oldPasswordField.setText("");
                } else {
                    ph.writePassword(heslo1);
                    JOptionPane.showMessageDialog(null, "Úspešne zmenené heslo.", "", JOptionPane.PLAIN_MESSAGE);
                    // The success dialog is modal, so this close is posted only after the user
                    // dismisses it, and formWindowClosing then re-enables the parent.
                    getToolkit().getSystemEventQueue().postEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
                }
            } catch (FileNotFoundException ex) {
                JOptionPane.showMessageDialog(null, "Nenájdený súbor settings.conf!", "", JOptionPane.ERROR_MESSAGE);
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(null, "Chyba pri čítaní súboru settings.conf!", "", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Referencia na rodicovske okno, z ktoreho bolo okno volane.
     * Je potrebne pre opetovnu aktivovanie rodicovskeho okna po uzatvoreni.
     */
    public JFrame parentFrame = null;

    /**
     * Nastavenie rodicovskeho okna.
     * @param frame
     */
    public void setParentFrame(JFrame frame) {
        // Stores the window that formWindowClosing re-enables later; frame must not be null, since
        // it is disabled immediately.
        parentFrame = frame;
        parentFrame.setEnabled(false); /** zakazeme prácu so zdrojovym oknom.*/
    }
}
