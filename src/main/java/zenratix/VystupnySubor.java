package zenratix;

/**
 * Vystupny subor transformacie. V predpise zastupuje cestu k suboru, ktory prikaz zapise.
 */
public class VystupnySubor {

    public VystupnySubor(String cesta) {
        this.cesta = cesta;
    }

    /** Cesta k suboru. */
    public String cesta;
}
