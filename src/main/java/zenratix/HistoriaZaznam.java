/*
 * Base class for undo/redo history entries. It holds the frame and a snapshot of the four current
 * selections, which subclasses restore in their undo and redo methods.
 */
package zenratix;

public abstract class HistoriaZaznam {
    public AdministraciaFrame af;
    public Okruh aktualnyOkruh = null;
    public Format aktualnyVstupnyFormat = null;
    public Format aktualnyVystupnyFormat = null;
    public JednoduchaTransformacia aktualnaTransformacia = null;
    
    public abstract void undoAction();
    public abstract void redoAction();
}
