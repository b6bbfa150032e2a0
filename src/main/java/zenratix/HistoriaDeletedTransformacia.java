/*
 * Undo/redo entry for deleting a JednoduchaTransformacia from the jednoducheTransformacie list of
 * an input format. It stores the removed transformation, its former index and the selection
 * snapshot. undoAction reinserts the transformation at that index and restores the snapshot.
 * redoAction removes it again and clears the current transformation, as the deletion did. Both
 * methods end with af.refreshAll, so the frame shows the restored state.
 */
package zenratix;

public class HistoriaDeletedTransformacia extends HistoriaZaznam{
    private JednoduchaTransformacia mazanaTransformacia;
    private int poradieMazaneho;
    
    public HistoriaDeletedTransformacia(AdministraciaFrame af, Okruh aktualnyOkruh, Format aktualnyVstupnyFormat, Format aktualnyVystupnyFormat, JednoduchaTransformacia aktualnaTransformacia, JednoduchaTransformacia mazanaTransformacia, int poradieMazaneho){
        this.af = af;
        this.aktualnyOkruh = aktualnyOkruh;
        this.aktualnyVstupnyFormat = aktualnyVstupnyFormat;
        this.aktualnyVystupnyFormat = aktualnyVystupnyFormat;
        this.aktualnaTransformacia = aktualnaTransformacia;
        this.mazanaTransformacia = mazanaTransformacia;
        this.poradieMazaneho = poradieMazaneho;
    }
    
    public void undoAction(){
        // The list comes from the snapshotted input format, not from af.e. The transformation
        // therefore returns to the format it was deleted from, even if the user has selected
        // another format since.
        aktualnyVstupnyFormat.jednoducheTransformacie.add(poradieMazaneho, mazanaTransformacia);
        
        af.e.aktualnyOkruh = aktualnyOkruh;
        af.e.aktualnyVstupnyFormat = aktualnyVstupnyFormat;
        af.e.aktualnyVystupnyFormat = aktualnyVystupnyFormat;
        af.e.aktualnaTransformacia = aktualnaTransformacia;

        af.refreshAll();
    }
    
    public void redoAction(){
        // List.remove(Object) removes the first element equal to mazanaTransformacia, so the
        // stored index is not needed here.
        aktualnyVstupnyFormat.jednoducheTransformacie.remove(mazanaTransformacia);
        
        af.e.aktualnyOkruh = aktualnyOkruh;
        af.e.aktualnyVstupnyFormat = aktualnyVstupnyFormat;
        af.e.aktualnyVystupnyFormat = aktualnyVystupnyFormat;
        af.e.aktualnaTransformacia = null;

        af.refreshAll();
    }
}
