/*
 * Undo/redo entry for adding a direct conversion to the current input format. Both directions
 * change aktualnyVstupnyFormat.jednoducheTransformacie directly, then set af.e's selection and
 * call refreshAll. Undo restores the conversion that was selected beforehand; redo selects the
 * re-added one.
 */
package zenratix;

/**
 * Trieda vrchola potomok.
 * Sluzi na pridanie jednoduchej transformacie naspat pri operacii Redo.
 *
 * Atributy su totozné s nadtriedou.
 */
public class HistoriaAddedTransformacia extends HistoriaZaznam {

    private JednoduchaTransformacia pridavanaTransformacia;

    public HistoriaAddedTransformacia(AdministraciaFrame af,
            Okruh aktualnyOkruh,
            Format aktualnyVstupnyFormat,
            Format aktualnyVystupnyFormat,
            JednoduchaTransformacia aktualnaTransformacia,
            JednoduchaTransformacia pridavanaTransformacia) {
        this.af = af;
        this.aktualnyOkruh = aktualnyOkruh;
        this.aktualnyVstupnyFormat = aktualnyVstupnyFormat;
        this.aktualnyVystupnyFormat = aktualnyVystupnyFormat;
        this.aktualnaTransformacia = aktualnaTransformacia;
        this.pridavanaTransformacia = pridavanaTransformacia;
    }

    @Override
    public void undoAction() {

        // The list is edited directly instead of through Format.pridajJednoduchuTransformaciu or
        // zmazJTpodlaId, so undo and redo leave the chain table in transformacie unchanged.
        aktualnyVstupnyFormat.jednoducheTransformacie.remove(pridavanaTransformacia);

        af.e.aktualnyOkruh = aktualnyOkruh;
        af.e.aktualnyVstupnyFormat = aktualnyVstupnyFormat;
        af.e.aktualnyVystupnyFormat = aktualnyVystupnyFormat;
        af.e.aktualnaTransformacia = aktualnaTransformacia;

        af.refreshAll();

    }

    @Override
    public void redoAction() {
        aktualnyVstupnyFormat.jednoducheTransformacie.add(pridavanaTransformacia);

        af.e.aktualnyOkruh = aktualnyOkruh;
        af.e.aktualnyVstupnyFormat = aktualnyVstupnyFormat;
        af.e.aktualnyVystupnyFormat = aktualnyVystupnyFormat;
        af.e.aktualnaTransformacia = pridavanaTransformacia;

        af.refreshAll();
    }
}
