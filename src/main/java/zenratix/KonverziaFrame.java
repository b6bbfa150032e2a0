/*
 * Window that runs the chosen transformation chain, ZenratixMainFrame.p.pouzitaTransRetaz. Each
 * step's command, predpis.getNormalizedValue(), runs through "sh -c" in order, off the event
 * thread. The window shows the step that runs; the first step that fails stops the chain and its
 * error output is shown; at the end it shows the output file's path. setParentFrame disables the
 * parent until the window closes.
 */
package zenratix;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingWorker;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Okno priebehu konverzie.
 */
public class KonverziaFrame extends JFrame {

    public KonverziaFrame() {
        initComponents();
        spustiKonverziu(ZenratixMainFrame.p.pouzitaTransRetaz);
    }

    private void initComponents() {
        jLabel1 = new JLabel();
        krokLabel = new JLabel();
        vysledokArea = new JTextArea();
        CloseButton = new JButton();

        setTitle("Konverzia");
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());

        jLabel1.setFont(new Font("DejaVu Sans", Font.BOLD, 14));
        jLabel1.setText("Konverzia");
        getContentPane().add(jLabel1, new AbsoluteConstraints(20, 10, -1, -1));
        getContentPane().add(krokLabel, new AbsoluteConstraints(20, 40, 460, -1));

        vysledokArea.setEditable(false);
        vysledokArea.setLineWrap(true);
        getContentPane().add(new JScrollPane(vysledokArea), new AbsoluteConstraints(20, 70, 460, 150));

        CloseButton.setText("Zavrieť");
        CloseButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                getToolkit().getSystemEventQueue().postEvent(new WindowEvent(KonverziaFrame.this, WindowEvent.WINDOW_CLOSING));
            }
        });
        getContentPane().add(CloseButton, new AbsoluteConstraints(200, 230, 90, -1));

        pack();
    }

    /**
     * Spusti kroky retaze jeden po druhom mimo vlakna udalosti.
     * @param retaz
     */
    private void spustiKonverziu(final TransformacnaRetaz retaz) {
        new SwingWorker<String, String>() {
            protected String doInBackground() throws IOException, InterruptedException {
                for (int k = 0; k < retaz.dlzka; k++) {
                    String prikaz = ((JednoduchaTransformacia) retaz.jednoducheTransformacie.get(k)).predpis.getNormalizedValue();
                    publish("Krok " + (k + 1) + "/" + retaz.dlzka + ": " + prikaz);
                    Process proces = new ProcessBuilder("sh", "-c", prikaz)
                            .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                    String chyby = new String(proces.getErrorStream().readAllBytes(), Charset.defaultCharset());
                    if (proces.waitFor() != 0) {
                        return "Chyba v kroku " + (k + 1) + ": " + prikaz + System.getProperty("line.separator") + chyby;
                    }
                }
                return "Hotovo: " + retaz.vystup.cesta;
            }

            protected void process(List<String> kroky) {
                krokLabel.setText(kroky.get(kroky.size() - 1));
            }

            protected void done() {
                try {
                    vysledokArea.setText(get());
                } catch (Exception ex) {
                    vysledokArea.setText("Chyba: " + ex.getMessage());
                }
            }
        }.execute();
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

    private JLabel jLabel1;
    private JLabel krokLabel;
    private JTextArea vysledokArea;
    private JButton CloseButton;
}
