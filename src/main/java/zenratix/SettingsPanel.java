/*
 * The panel that a predpis paints its controls into, one row under another. A nested panel (a
 * checkbox's or an option's) is indented under the control it belongs to.
 */
package zenratix;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Panel s ovladacimi prvkami nastaveni predpisu.
 */
public class SettingsPanel extends JPanel {

    public SettingsPanel() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setAlignmentX(LEFT_ALIGNMENT);
        setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 0));
    }

    /**
     * Prida riadok s danymi prvkami.
     * @param prvky
     */
    public void pridajRiadok(JComponent... prvky) {
        JPanel riadok = new JPanel(new FlowLayout(FlowLayout.LEFT));
        riadok.setAlignmentX(LEFT_ALIGNMENT);
        for (int k = 0; k < prvky.length; k++) {
            riadok.add(prvky[k]);
        }
        add(riadok);
    }
}
