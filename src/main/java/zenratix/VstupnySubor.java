package zenratix;

/**
 * Vstupny subor transformacie. V predpise zastupuje cestu k suboru, ktory prikaz cita.
 */
public class VstupnySubor {

    public VstupnySubor(String cesta) {
        this.cesta = cesta;
    }

    /** Cesta k suboru. */
    public String cesta;
}
