/*
 * Swing window for setting the administration password. The user types the password twice. If the
 * two entries match, the password is written through ProgramSettingsHandler.writePassword. If they
 * don't match, or the write fails, both fields are cleared. Save and Cancel both close the window
 * by posting a WINDOW_CLOSING event, so formWindowClosing always runs and re-enables an optional
 * parent frame. setParentFrame disables that parent until then. main runs the window on its own,
 * without a parent.
 */
package zenratix;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class InitPasswordFrame extends javax.swing.JFrame {

    /**
     * Always-on-top keeps the dialog above the parent frame, which setParentFrame disables and
     * which can no longer be focused.
     */
    public InitPasswordFrame() {
        initComponents();
        setAlwaysOnTop(true);
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        SaveButton = new JButton();
        CancelButton = new JButton();
        Heslo1Field = new JPasswordField();
        Heslo2Field = new JPasswordField();

        // With DISPOSE_ON_CLOSE, the frame is disposed after the windowClosing listener has
        // re-enabled the parent.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        // AbsoluteLayout places every component at fixed pixel coordinates. -1 for width or height
        // means the component's preferred size.
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel1.setFont(new Font("DejaVu Sans", Font.BOLD, 14)); // NOI18N
        jLabel1.setText("Nastavenie hesla");
        getContentPane().add(jLabel1, new AbsoluteConstraints(80, 10, -1, -1));

        jLabel2.setText("Heslo:");
        getContentPane().add(jLabel2, new AbsoluteConstraints(20, 50, -1, -1));

        jLabel3.setText("Overenie hesla:");
        getContentPane().add(jLabel3, new AbsoluteConstraints(20, 80, -1, -1));

        SaveButton.setText("Uložiť");
        getContentPane().add(SaveButton, new AbsoluteConstraints(50, 110, 60, -1));
        SaveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                SaveButtonActionPerformed(evt);
            }
        });

        CancelButton.setText("Zrušiť");
        CancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                CancelButtonActionPerformed(evt);
            }
        });
        getContentPane().add(CancelButton, new AbsoluteConstraints(140, 110, 60, -1));

        Heslo1Field.setColumns(10);
        getContentPane().add(Heslo1Field, new AbsoluteConstraints(140, 40, -1, -1));

        Heslo2Field.setColumns(10);
        getContentPane().add(Heslo2Field, new AbsoluteConstraints(140, 70, -1, -1));

        // pack sizes the non-resizable frame to fit the absolutely placed components.
        pack();
    }

 
    /**
     * This runs for every way of closing: the title bar, Cancel and a successful save.
     */
    private void formWindowClosing(WindowEvent evt) {
        // okno moze byt spustene aj samostatne, bez rodica
        if(parentFrame != null){
            parentFrame.setEnabled(true);
        }
    }

    /**
     * The strings are built from the char arrays that getPassword returns. Only when both entries
     * are equal is anything written.
     */
    private void SaveButtonActionPerformed(ActionEvent evt) {
        String heslo1 = new String(this.Heslo1Field.getPassword());
        String heslo2 = new String(this.Heslo2Field.getPassword());
        
        // compareTo returns 0 only for identical strings, so two empty fields also count as a
        // match and reach writePassword.
        if(heslo1.compareTo(heslo2)!=0){
            //hesla sa nerovnaju
            JOptionPane.showMessageDialog(null, "Heslá sa musia rovnať!","",JOptionPane.ERROR_MESSAGE);
            Heslo1Field.setText("");
            Heslo2Field.setText("");
        }
        else{
            //zhoda, mozem ulozit heslo
            try {
                ProgramSettingsHandler ph = new ProgramSettingsHandler();
                ph.writePassword(heslo1);
                //vsetko prebehlo v poriadku, zatvorim okno a skoncim
                JOptionPane.showMessageDialog(null, "Úspešne nastavené heslo.","",JOptionPane.PLAIN_MESSAGE);
                // Posting WINDOW_CLOSING, instead of calling dispose, sends the close through
                // formWindowClosing so the parent is re-enabled.
                this.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
            } catch (FileNotFoundException ex) {
                JOptionPane.showMessageDialog(null, "Nenájdený súbor settings.conf!","",JOptionPane.ERROR_MESSAGE);
                Heslo1Field.setText("");
                Heslo2Field.setText("");
            } catch (IOException ex){
                JOptionPane.showMessageDialog(null, "Chyba pri čítaní súboru settings.conf!","",JOptionPane.ERROR_MESSAGE);
                Heslo1Field.setText("");
                Heslo2Field.setText("");
            }
        }
    }

    private void CancelButtonActionPerformed(ActionEvent evt) {
        this.getToolkit().getSystemEventQueue().postEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
    }

    /**
     * The frame must not be null. The parent stays disabled until formWindowClosing re-enables it.
     */
    public void setParentFrame(JFrame frame){
        parentFrame = frame;
        parentFrame.setEnabled(false);
    }
    
    /**
     * Without setParentFrame, parentFrame stays null, which is why formWindowClosing checks it.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                new InitPasswordFrame().setVisible(true);
            }
        });
    }
    
    public JFrame parentFrame = null;

    private JButton CancelButton;
    private JPasswordField Heslo1Field;
    private JPasswordField Heslo2Field;
    private JButton SaveButton;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;

}
