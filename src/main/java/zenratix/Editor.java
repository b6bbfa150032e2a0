/*
 * Working state of the administration window: the configuration being edited and the okruh,
 * input format, output format and direct conversion currently selected in it. AdministraciaFrame
 * and the Historia* undo/redo entries read and write these fields; a null field means nothing is
 * selected.
 */
package zenratix;

/**
 * Stav administracie - upravovana konfiguracia a aktualny vyber.
 */
public class Editor {

    /** Upravovana konfiguracia. */
    public Konfiguracia conf = new Konfiguracia();
    /** Vybraty okruh. */
    public Okruh aktualnyOkruh = null;
    /** Vybraty vstupny format. */
    public Format aktualnyVstupnyFormat = null;
    /** Vybraty vystupny format. */
    public Format aktualnyVystupnyFormat = null;
    /** Vybrata jednoducha transformacia (konverzia). */
    public JednoduchaTransformacia aktualnaTransformacia = null;
}
