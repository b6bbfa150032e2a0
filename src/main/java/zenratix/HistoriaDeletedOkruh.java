/*
 * Undo/redo entry for deleting an Okruh. It keeps the removed Okruh, the index it had in
 * af.e.conf.okruhy, and the selection snapshot from HistoriaZaznam. undoAction puts the Okruh
 * back, restores the four selections and then refreshes the whole frame. redoAction removes it
 * again and refreshes only the okruh list.
 */
package zenratix;

public class HistoriaDeletedOkruh extends HistoriaZaznam{
    private Okruh mazanyOkruh;
    private int poradieMazaneho;
    
    public HistoriaDeletedOkruh(AdministraciaFrame af, Okruh aktualnyOkruh, Format aktualnyVstupnyFormat, Format aktualnyVystupnyFormat, JednoduchaTransformacia aktualnaTransformacia, Okruh mazanyOkruh, int poradieMazaneho){
        this.af = af;
        this.aktualnyOkruh = aktualnyOkruh;
        this.aktualnyVstupnyFormat = aktualnyVstupnyFormat;
        this.aktualnyVystupnyFormat = aktualnyVystupnyFormat;
        this.aktualnaTransformacia = aktualnaTransformacia;
        this.mazanyOkruh = mazanyOkruh;
        this.poradieMazaneho = poradieMazaneho;
    }
    
    public void undoAction(){
        // Inserting at the saved index restores the original order, but only while the index is
        // between 0 and the list size; otherwise ArrayList.add throws IndexOutOfBoundsException.
        af.e.conf.okruhy.add(poradieMazaneho, mazanyOkruh);
        
        af.e.aktualnyOkruh = aktualnyOkruh;
        af.e.aktualnyVstupnyFormat = aktualnyVstupnyFormat;
        af.e.aktualnyVystupnyFormat = aktualnyVystupnyFormat;
        af.e.aktualnaTransformacia = aktualnaTransformacia;

        af.refreshAll();
    }
    
    public void redoAction(){
        af.e.conf.okruhy.remove(mazanyOkruh);
        af.refreshOkruhy(null);
    }
}
