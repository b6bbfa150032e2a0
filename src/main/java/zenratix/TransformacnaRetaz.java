/*
 * A chain of direct conversions (JednoduchaTransformacia) in which each step's target format is
 * the next step's source. Its id comes from the Okruh's chain counter. setVstup and setVystup give
 * the first step its input file and the last step its output file; each inner step writes an
 * intermediate file in the temporary folder, which the next step reads.
 */
package zenratix;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Trieda reprezentujuca transformacny retazec z jedneho formatu do druheho.
 */
public class TransformacnaRetaz {

    /**
     * Jednokrokovy retazec z jednoduchej transformacie.
     * @param jt
     */
    public TransformacnaRetaz(JednoduchaTransformacia jt) {
        this(zoznam(jt));
    }

    private TransformacnaRetaz(ArrayList kroky) {
        jednoducheTransformacie = kroky;
        JednoduchaTransformacia prva = (JednoduchaTransformacia) kroky.get(0);
        from = prva.from;
        to = ((JednoduchaTransformacia) kroky.get(kroky.size() - 1)).to;
        dlzka = kroky.size();
        id = prva.mojOkruh.getTransformacneRetazeCounter();
    }

    private static ArrayList zoznam(JednoduchaTransformacia jt) {
        ArrayList kroky = new ArrayList();
        kroky.add(jt);
        return kroky;
    }

    /**
     * @return mena formatov, cez ktore retazec prechadza, od vstupneho po vystupny
     */
    private ArrayList menaFormatov() {
        ArrayList mena = new ArrayList();
        mena.add(from.getMeno());
        Iterator i = jednoducheTransformacie.iterator();
        while (i.hasNext()) {
            mena.add(((JednoduchaTransformacia) i.next()).to.getMeno());
        }
        return mena;
    }

    /**
     * @param tr - retazec, ktory by nasledoval za tymto
     * @return true ak by spojeny retazec presiel niektorym formatom dvakrat
     */
    public boolean spolocnyFormat(TransformacnaRetaz tr) {
        ArrayList mena = menaFormatov();
        ArrayList dalsie = tr.menaFormatov();
        // The other chain's first format is this chain's last one, where the two meet.
        for (int k = 1; k < dalsie.size(); k++) {
            if (mena.contains(dalsie.get(k))) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param tr - retazec, ktory nasleduje za tymto
     * @return novy retazec z krokov tohto retazca a potom krokov retazca tr
     */
    public TransformacnaRetaz zretaz(TransformacnaRetaz tr) {
        ArrayList kroky = new ArrayList(jednoducheTransformacie);
        kroky.addAll(tr.jednoducheTransformacie);
        return new TransformacnaRetaz(kroky);
    }

    /**
     * Nastavi vstupny subor prveho kroku.
     * @param vstup
     */
    public void setVstup(VstupnySubor vstup) {
        ((JednoduchaTransformacia) jednoducheTransformacie.get(0)).setVstup(vstup);
    }

    /**
     * Nastavi vystupny subor posledneho kroku a medzisubory vnutornych krokov.
     * @param vystup
     */
    public void setVystup(VystupnySubor vystup) {
        this.vystup = vystup;
        for (int k = 0; k < dlzka - 1; k++) {
            JednoduchaTransformacia jt = (JednoduchaTransformacia) jednoducheTransformacie.get(k);
            String medzisubor = new File(System.getProperty("java.io.tmpdir"),
                    "zenratix_" + id + "_" + k + "." + jt.to.getMeno()).getPath();
            jt.setVystup(new VystupnySubor(medzisubor));
            ((JednoduchaTransformacia) jednoducheTransformacie.get(k + 1)).setVstup(new VstupnySubor(medzisubor));
        }
        ((JednoduchaTransformacia) jednoducheTransformacie.get(dlzka - 1)).setVystup(vystup);
    }

    /**
     * @return true ak sa da nastavit niektory krok retazca
     */
    public boolean isConfigurable() {
        Iterator i = jednoducheTransformacie.iterator();
        while (i.hasNext()) {
            if (((JednoduchaTransformacia) i.next()).isConfigurable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * @return formaty cesty, napr. "txt -> gz -> b64"
     */
    public String vypisCesty() {
        return String.join(" -> ", menaFormatov());
    }

    public void vypis() {
        System.out.println("Retaz " + id + " (" + dlzka + "): " + vypisCesty());
        Iterator i = jednoducheTransformacie.iterator();
        while (i.hasNext()) {
            ((JednoduchaTransformacia) i.next()).vypis();
        }
    }

    /** Kroky retazca v poradi. */
    public ArrayList jednoducheTransformacie;
    public int id;
    public Format from;
    public Format to;
    /** Pocet krokov. */
    public int dlzka;
    /** Vystupny subor posledneho kroku. */
    public VystupnySubor vystup = null;
}
