/*
 * Window for the options of the chosen transformation chain. For each configurable step of
 * ZenratixMainFrame.p.pouzitaTransRetaz it shows a SettingsPanel painted by the step's predpis.
 * The controls change their parts of the model at once, so the next Konverzia runs with them.
 * setParentFrame disables the parent until the window closes, as in the password windows.
 */
package zenratix;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Okno nastaveni zvolenej transformacnej retaze.
 */
public class SettingsFrame extends JFrame {

    public SettingsFrame() {
        initComponents();
        setAlwaysOnTop(true);
    }

    private void initComponents() {
        krokyPanel = new JPanel();
        OkButton = new JButton();

        setTitle("Nastavenia");
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        getContentPane().setLayout(new BorderLayout());

        krokyPanel.setLayout(new BoxLayout(krokyPanel, BoxLayout.Y_AXIS));
        krokyPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        Iterator i = ZenratixMainFrame.p.pouzitaTransRetaz.jednoducheTransformacie.iterator();
        while (i.hasNext()) {
            JednoduchaTransformacia jt = (JednoduchaTransformacia) i.next();
            if (jt.isConfigurable()) {
                SettingsPanel sp = new SettingsPanel();
                sp.setBorder(BorderFactory.createTitledBorder(jt.from.getMeno() + " -> " + jt.to.getMeno()));
                jt.predpis.paintPanel(sp, this);
                krokyPanel.add(sp);
            }
        }
        getContentPane().add(krokyPanel, BorderLayout.CENTER);

        OkButton.setText("OK");
        OkButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getToolkit().getSystemEventQueue().postEvent(new WindowEvent(SettingsFrame.this, WindowEvent.WINDOW_CLOSING));
            }
        });
        JPanel tlacidla = new JPanel();
        tlacidla.add(OkButton);
        getContentPane().add(tlacidla, BorderLayout.SOUTH);

        pack();
    }

    private void formWindowClosing(WindowEvent evt) {
        if (parentFrame != null) {
            parentFrame.setEnabled(true);
        }
    }

    /**
     * Rodicovske okno je zakazane, kym sa toto okno nezatvori.
     * @param frame
     */
    public void setParentFrame(JFrame frame) {
        parentFrame = frame;
        parentFrame.setEnabled(false);
    }

    public JFrame parentFrame = null;

    private JPanel krokyPanel;
    private JButton OkButton;
}
