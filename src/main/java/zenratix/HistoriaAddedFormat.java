/*
 * Undo/redo entry recording that a format was added to an Okruh, together with the editor
 * selection that was current when the entry was made. Undo removes the format and restores that
 * selection into af.e. Redo appends the format again and selects it as the input format. Both
 * finish with refreshAll so the window shows the new state.
 */
package zenratix;

/**
 * Trieda vrchola potomok.
 * Sluzi na pridanie formatu naspat pri operacii Redo.
 *
 * Atributy su totozné s nadtriedou.
 *
 */
public class HistoriaAddedFormat extends HistoriaZaznam {

    private Format pridavanyFormat;

    public HistoriaAddedFormat(AdministraciaFrame af,
            Okruh aktualnyOkruh,
            Format aktualnyVstupnyFormat,
            Format aktualnyVystupnyFormat,
            JednoduchaTransformacia aktualnaTransformacia,
            Format pridavanyFormat) {
        this.af = af;
        this.aktualnyOkruh = aktualnyOkruh;
        this.aktualnyVstupnyFormat = aktualnyVstupnyFormat;
        this.aktualnyVystupnyFormat = aktualnyVystupnyFormat;
        this.aktualnaTransformacia = aktualnaTransformacia;
        this.pridavanyFormat = pridavanyFormat;
    }

    @Override
    public void undoAction() {
        // Format does not override equals, so this removes this exact instance.
        aktualnyOkruh.formaty.remove(pridavanyFormat);

        af.e.aktualnyOkruh = aktualnyOkruh;
        af.e.aktualnyVstupnyFormat = aktualnyVstupnyFormat;
        af.e.aktualnyVystupnyFormat = aktualnyVystupnyFormat;
        af.e.aktualnaTransformacia = aktualnaTransformacia;

        af.refreshAll();
    }

    @Override
    public void redoAction() {
        aktualnyOkruh.formaty.add(pridavanyFormat);

        af.e.aktualnyOkruh = aktualnyOkruh;
        // After redo the re-added format becomes the current input format and no conversion is
        // selected.
        af.e.aktualnyVstupnyFormat = pridavanyFormat;
        af.e.aktualnyVystupnyFormat = aktualnyVystupnyFormat;
        af.e.aktualnaTransformacia = null;

        af.refreshAll();

    }
}
