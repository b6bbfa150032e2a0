/*
 * Undo/redo entry for adding an Okruh to af.e.conf.okruhy. Undo removes it and restores the
 * selection captured when the entry was made. Redo appends it again and refreshes the Okruh list
 * by name.
 */
package zenratix;

/**
 * Trieda vrchola potomok.
 * Sluzi na pridanie okruhu naspat pri operacii Redo.
 *
 * Atributy su totozné s nadtriedou.
 */
public class HistoriaAddedOkruh extends HistoriaZaznam {

    private Okruh pridavanyOkruh;

    public HistoriaAddedOkruh(AdministraciaFrame af,
            Okruh aktualnyOkruh,
            Format aktualnyVstupnyFormat,
            Format aktualnyVystupnyFormat,
            JednoduchaTransformacia aktualnaTransformacia,
            Okruh pridavanyOkruh) {
        this.af = af;
        this.aktualnyOkruh = aktualnyOkruh;
        this.aktualnyVstupnyFormat = aktualnyVstupnyFormat;
        this.aktualnyVystupnyFormat = aktualnyVystupnyFormat;
        this.aktualnaTransformacia = aktualnaTransformacia;
        this.pridavanyOkruh = pridavanyOkruh;
    }

    @Override
    public void undoAction() {
        af.e.conf.okruhy.remove(pridavanyOkruh);

        af.e.aktualnyOkruh = aktualnyOkruh;
        af.e.aktualnyVstupnyFormat = aktualnyVstupnyFormat;
        af.e.aktualnyVystupnyFormat = aktualnyVystupnyFormat;
        af.e.aktualnaTransformacia = aktualnaTransformacia;

        af.refreshAll();
    }

    @Override
    public void redoAction() {
        af.e.conf.okruhy.add(pridavanyOkruh);
        // Unlike undo, redo does not restore af.e's selection fields itself; it passes only the
        // re-added Okruh's name to refreshOkruhy.
        af.refreshOkruhy(pridavanyOkruh.getMeno());
    }
}
