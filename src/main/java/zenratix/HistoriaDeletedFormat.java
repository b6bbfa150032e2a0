/*
 * Undo/redo entry for deleting a format from an Okruh, remembering the format and its former index
 * in formaty. Undo reinserts it at that index, which restores the list order, then restores the
 * captured selection. Redo removes it again and clears the input, output and conversion selection
 * before refreshAll.
 */
package zenratix;

/**
 * Trieda vrchola potomok.
 * Sluzi na odstranenie formatu naspat pri operacii Redo.
 *
 * Atributy su totozné s nadtriedou.
 */
public class HistoriaDeletedFormat extends HistoriaZaznam {

    private Format mazanyFormat;
    private int poradieMazaneho;

    public HistoriaDeletedFormat(AdministraciaFrame af,
            Okruh aktualnyOkruh,
            Format aktualnyVstupnyFormat,
            Format aktualnyVystupnyFormat,
            JednoduchaTransformacia aktualnaTransformacia,
            Format mazanyFormat,
            int poradieMazaneho) {
        this.af = af;
        this.aktualnyOkruh = aktualnyOkruh;
        this.aktualnyVstupnyFormat = aktualnyVstupnyFormat;
        this.aktualnyVystupnyFormat = aktualnyVystupnyFormat;
        this.aktualnaTransformacia = aktualnaTransformacia;
        this.mazanyFormat = mazanyFormat;
        this.poradieMazaneho = poradieMazaneho;
    }

    @Override
    public void undoAction() {
        // add(int, Object) throws IndexOutOfBoundsException when poradieMazaneho is larger than
        // the current list size, so this relies on the list being as it was right after the
        // deletion.
        aktualnyOkruh.formaty.add(poradieMazaneho,mazanyFormat);

        af.e.aktualnyOkruh = aktualnyOkruh;
        af.e.aktualnyVstupnyFormat = aktualnyVstupnyFormat;
        af.e.aktualnyVystupnyFormat = aktualnyVystupnyFormat;
        af.e.aktualnaTransformacia = aktualnaTransformacia;

        af.refreshAll();
    }

    @Override
    public void redoAction() {

        aktualnyOkruh.formaty.remove(mazanyFormat);

        af.e.aktualnyOkruh = aktualnyOkruh;
        af.e.aktualnyVstupnyFormat = null;
        af.e.aktualnyVystupnyFormat = null;
        af.e.aktualnaTransformacia = null;

        af.refreshAll();
    }
}
