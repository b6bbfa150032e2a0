/*
 * Represents one format node in an Okruh's transformation graph. Direct conversions are kept in
 * jednoducheTransformacie. For each reachable target format name, the transformacie table holds a
 * list of TransformacnaRetaz chains. Adding a direct conversion through
 * pridajJednoduchuTransformaciu also wraps it as a one-step chain in that table. Both add paths
 * check that the source is this format and that the target exists in mojOkruh; the other methods
 * query, print or serialise these two collections.
 */
package zenratix;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

/**
 * Trieda reprezentujuca jednotlive formaty vo vektore formatov v okruhu.
 */
public class Format {

    /** Atribut obsahujuci meno formatu napr. html. */
    public String meno = "";
    /** Všetky jednoduché transformácie z tohto formátu.*/
    public ArrayList jednoducheTransformacie = new ArrayList();
    /**
     * Kluc HashTable obsahuje meno vystupneho formatu, asociovany udaj obsahuje vzdy zoznam moznych
     * transformacnych retazov z tohto formatu do daneho vystupneho.
     *
     * Ak je Format F asociovany s udajom X v tomto HashTable tak
     * kluc (meno formatu):= X (arraylist of TransformacnyRetaz)
     */
    public Hashtable transformacie;
    /** Rodicovsky okruh. */
    public Okruh mojOkruh;

    /**
     * Both collections are created anew here, replacing the list from the field initialiser.
     */
    public Format(String meno, Okruh mojOkruh) {
        this.meno = meno;
        this.mojOkruh = mojOkruh;
        jednoducheTransformacie = new ArrayList();
        transformacie = new Hashtable();
    }

    public String getMeno() {
        return meno;
    }

    /**
     * Pridanie jednoduchej transformacie.
     * Zaroven je tu automaticky pridana aj transformacna retaz vzniknuta z jednoduchej transformacie.
     * @param jt
     * @return true ak sa transformacia aj retaz pridali
     */
    public boolean pridajJednoduchuTransformaciu(JednoduchaTransformacia jt) {
        // Formats are matched by name, not by identity: jt.from must carry exactly this format's
        // name.
        if (jt.from.meno.compareTo(meno) != 0) {
            return false;
        }
        // The target must already be registered in the parent Okruh, so formats have to be added
        // before any conversion between them.
        if (mojOkruh.getFormat(jt.to.getMeno()) == null) {
            return false;
        }

        boolean pridane = jednoducheTransformacie.add(jt);
        if (pridane == true) {
            // The one-step chain built from jt is stored under its target's name, so a direct
            // conversion also shows up among the chains returned by getTransformacieNaFormat.
            TransformacnaRetaz tr = new TransformacnaRetaz(jt);
            pridane = pridajTransformacnuRetaz(tr);
            return pridane;
        } else {
            return false;
        }
    }

    /**
     * Do zoznamu v asociatívnom poli prida pre dane meno vystupneho formatu zoznam pre kam dalej transformovat.
     * @param f - vystupny formát
     */
    public void pridajFormatNaTransformaciu(Format f) {
        //je take meno vystupneho formatu v hashme uz?
        Object o = transformacie.get(f.getMeno());
        // An existing list, even an empty one, is kept, so chains already stored for this target
        // are not lost.
        if (o != null) //nemusim pridavat nic
        {
            return;
        }
        // Hashtable rejects null keys, so the target format's name must not be null.
        transformacie.put(f.getMeno(), new ArrayList());
    }

    /**
     * Metoda prida transformacny retazec na spravne miesto v digrafe.
     * Ak je neco "zle" v parametroch tak nepridava nic.
     * @param tr - transformacia
     */
    public boolean pridajTransformacnuRetaz(TransformacnaRetaz tr) {
        // správny vstupný formát?
        if (tr.from.getMeno().compareTo(meno) != 0) {
            return false;
        }
        // vystupny format je uvedeny v okruhu?
        if (mojOkruh.getFormat(tr.to.getMeno()) == null) {
            return false;
        }

        //tu uz je istota, ze format naozaj je v nasom okruhu

        pridajFormatNaTransformaciu(tr.to); //vysup treba pridat ak tam este nie je.
        // The call above guarantees a list under this key, so al is never null here; the list
        // keeps duplicates, so adding the same chain twice stores it twice.
        ArrayList al = getTransformacieNaFormat(tr.to.getMeno());
        return al.add(tr);
    }

    /**
     * Metoda navrati zoznam moznych transformacnych retazcov z tohto formatu do daneho formatu.
     * Ked nema tento format ziadne moznosti transformacii na dany format,
     * tak navraca null.
     *
     * @param menoFormatu
     * @return zoznam transformacnych retazcov alebo null
     */
    public ArrayList getTransformacieNaFormat(String menoFormatu) {
        // Returns null when the target name was never registered, but an empty list when it was
        // registered with no chains; callers must handle both.
        Object o = transformacie.get(menoFormatu);
        if (o == null) {
            return null;
        }
        return (ArrayList) o;
    }

    /**
     * @param menoFormatu
     * @return zoznam jednoduchych transformacii z modelu do daneho formatu
     */
    public ArrayList getJednoducheTransformacieNaFormat(String menoFormatu) {
        // Unlike getTransformacieNaFormat, this never returns null: with no match the list is
        // simply empty.
        ArrayList result = new ArrayList();
        Iterator i = jednoducheTransformacie.iterator();
        while (i.hasNext()) {
            JednoduchaTransformacia jt = (JednoduchaTransformacia) i.next();
            if (jt.to.getMeno().compareTo(menoFormatu) == 0) {
                result.add(jt);
            }
        }
        return result;
    }

    /**
     * Metoda vrati jednoduchu transformaciu podla zadaneho ID.
     * @param id
     * @return najdena transformacia alebo null
     */
    public JednoduchaTransformacia getJTPodlaId(int id) {
        // Linear search that returns the first conversion with this id; any later one with the
        // same id is never reached.
        Iterator i = jednoducheTransformacie.iterator();
        while (i.hasNext()) {
            JednoduchaTransformacia jt = (JednoduchaTransformacia) i.next();
            if (jt.id == id) {
                return jt;
            }
        }
        return null;
    }

    /**
     * PRE JEDEN FORMAT! vracia  nazvy vsetkych formatov kam je z tohto formatu mozne transformovat.
     * @return pole nazvov formatov
     */
    public String[] getTransformovatelneFormaty() {
        // Two passes over mojOkruh.formaty: the first counts targets with a non-empty chain list
        // to size the array, the second fills it in the same order. Example: formaty html, pdf,
        // txt, with transformacie holding html mapped to an empty list and pdf to one chain, gives
        // ["pdf"].
        int counter = 0;
        Iterator i = mojOkruh.formaty.iterator();
        while (i.hasNext()) {
            Format f = (Format) i.next();

            // Names that are in transformacie but no longer in mojOkruh.formaty are never counted,
            // so the result lists only formats still in the Okruh.
            if (transformacie.get(f.getMeno()) != null && ((ArrayList) transformacie.get(f.getMeno())).size() > 0) {
                counter++;
            }
        }
        // Both loops use the same condition, so index ends equal to counter and the array is
        // filled exactly.
        String[] vystup = new String[counter];
         int index = 0;
         Iterator i1 = mojOkruh.formaty.iterator();
        while (i1.hasNext()) {
            Format f = (Format) i1.next();
            if (transformacie.get(f.getMeno()) != null && ((ArrayList) transformacie.get(f.getMeno())).size() > 0) {
                vystup[index] = f.getMeno();
                index++;
            }
        }

        return vystup;
    }

    /**
     * Metoda vypise vsetky moznosti transformacii z tohto modelu.
     */
    public void vypis() {
        System.out.println("Format " + meno);
        System.out.println("Jednoduche transformacie:");
        Iterator i = jednoducheTransformacie.iterator();
        while (i.hasNext()) {
            JednoduchaTransformacia jt = (JednoduchaTransformacia) i.next();
            jt.vypis();
        }
        System.out.println();
        System.out.println("Transformacne retaze: " + meno);
        // Hashtable key order is unspecified, so target sections may print in any order; options
        // are numbered from 1 within each target.
        Set vystupy = transformacie.keySet();

        Iterator i1 = vystupy.iterator();
        while (i1.hasNext()) {
            String vystupnyFormat = (String) i1.next();
            System.out.println("Konverzie do " + vystupnyFormat + ":");
            int counter = 1;
            ArrayList transformacieDoFormatu = (ArrayList) transformacie.get(vystupnyFormat);
            Iterator j = transformacieDoFormatu.iterator();
            while (j.hasNext()) {
                System.out.println("Moznost " + counter);
                counter++;
                TransformacnaRetaz tr = (TransformacnaRetaz) j.next();
                tr.vypis();
            }
            System.out.println();
        }
        System.out.println();
    }

    /**
     * Zmaze jednoduchu transformaciu zo zoznamu jednoduchych transformacii.
     * @param id - id mazaneho JedoduchaTransformacia.
     * @return true ak sa zmaze, false ak sa nic nenajde.
     */
    public boolean zmazJTpodlaId(int id) {
        // Removes only from jednoducheTransformacie; chains already stored in transformacie for
        // that conversion stay. Returning inside the loop means the iterator is never advanced
        // after the list has changed.
        Iterator i = jednoducheTransformacie.iterator();
        while (i.hasNext()) {
            JednoduchaTransformacia jt = (JednoduchaTransformacia) i.next();
            if (jt.id == id) {
                return jednoducheTransformacie.remove(jt);
            }
        }
        return false;
    }

    /**
     * Vrati string vo formate XML kodu reprezentujucom dany element.
     * @return vypísaný XML kód vo forme String.
     */
    public String printXML() {
        String result = new String("");
        // Only direct conversions are written, each as a konverzia element carrying its target
        // name and Predpis; the chains in transformacie are not serialised. Example: html with one
        // conversion to pdf gives <format meno="html"><konverzia do="pdf">…</konverzia></format>.
        result += "<format meno=" + '"' + meno + '"' + ">";
        Iterator i = jednoducheTransformacie.iterator();
        while (i.hasNext()) {
            JednoduchaTransformacia jt = (JednoduchaTransformacia) i.next();
           result +="<konverzia do=" + '"' + jt.to.getMeno() +'"'+">";
           result += jt.predpis.printXML();
            result += "</konverzia>";
        }
        result += "</format>";
        return result;
    }
    /**
     * Formatovany vstup XML zaznamu o formate
     * @param tab odsadenie
     * @return formatovane data v XML
     */
    public String printFormattedXML(String tab) {
        String result = new String("");
        // The opening tag has no tab prefix; the konverzia lines get tab plus three spaces, their
        // Predpis tab plus six, and the closing format tag gets tab.
        result += "<format meno=" + '"' + meno + '"' + ">" + System.getProperty("line.separator");
        Iterator i = jednoducheTransformacie.iterator();
        while (i.hasNext()) {
            result = result.concat(tab + "   ");
            JednoduchaTransformacia jt = (JednoduchaTransformacia) i.next();
            result += "<konverzia do=" + '"' + jt.to.getMeno() + '"' + ">" + System.getProperty("line.separator");
            result += jt.predpis.printFormattedXML(tab + "   " + "   ");
            result += tab + "   " + "</konverzia>" + System.getProperty("line.separator");
        }
        result += tab + "</format>" + System.getProperty("line.separator");
        return result;
    }
}
