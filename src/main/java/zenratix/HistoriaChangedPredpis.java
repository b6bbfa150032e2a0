/*
 * Undo/redo entry for editing a conversion's Predpis, holding its XML text before and after the
 * change. Each direction parses the matching string into aktualnaTransformacia.predpis through
 * setPredpis. It then restores the captured selection and refreshes the whole window plus the
 * predpis text area, nodes panel and command panel. Parser and I/O errors are reported through
 * af.showError.
 */
package zenratix;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Trieda vrchola potomok.
 * Sluzi na zmenu predpisu transformacie.
 *
 * Atributy su totozné s nadtriedou a navyše aj
 * reťazec xml predpisu.
 */
public class HistoriaChangedPredpis extends HistoriaZaznam {

    private String oldPredpis;
    private String newPredpis;

    public HistoriaChangedPredpis(AdministraciaFrame af,
            Okruh aktualnyOkruh,
            Format aktualnyVstupnyFormat,
            Format aktualnyVystupnyFormat,
            JednoduchaTransformacia aktualnaTransformacia,
            String oldPredpis,
            String newPredpis) {
        this.af = af;
        this.aktualnyOkruh = aktualnyOkruh;
        this.aktualnyVstupnyFormat = aktualnyVstupnyFormat;
        this.aktualnyVystupnyFormat = aktualnyVystupnyFormat;
        this.aktualnaTransformacia = aktualnaTransformacia;
        this.oldPredpis = oldPredpis;
        this.newPredpis = newPredpis;
    }

    @Override
    public void undoAction() {
        
        try {
            // setPredpis runs first, so if it throws, the selection and panels are left untouched
            // and only the error message appears; the second argument is always an empty string.
            aktualnaTransformacia.predpis.setPredpis(oldPredpis, "");
            af.e.aktualnyOkruh = aktualnyOkruh;
            af.e.aktualnyVstupnyFormat = aktualnyVstupnyFormat;
            af.e.aktualnyVystupnyFormat = aktualnyVystupnyFormat;
            af.e.aktualnaTransformacia = aktualnaTransformacia;

            af.refreshAll();
            af.refreshPredpisArea(false);
            af.refreshNodesPanel();
            af.refreshPrikazPanel();
        } catch (ParserConfigurationException ex) {
            af.showError(ex.getMessage());
        } catch (SAXException ex) {
            af.showError(ex.getMessage());
        } catch (IOException ex) {
            af.showError(ex.getMessage());
        }
    }

    @Override
    public void redoAction() {
        try {
            // Redo mirrors undo using newPredpis, so both stored strings must be complete XML that
            // setPredpis accepts.
            aktualnaTransformacia.predpis.setPredpis(newPredpis, "");
            af.e.aktualnyOkruh = aktualnyOkruh;
            af.e.aktualnyVstupnyFormat = aktualnyVstupnyFormat;
            af.e.aktualnyVystupnyFormat = aktualnyVystupnyFormat;
            af.e.aktualnaTransformacia = aktualnaTransformacia;

            af.refreshAll();
            af.refreshPredpisArea(false);
            af.refreshNodesPanel();
            af.refreshPrikazPanel();
        } catch (ParserConfigurationException ex) {
            af.showError(ex.getMessage());
        } catch (SAXException ex) {
            af.showError(ex.getMessage());
        } catch (IOException ex) {
            af.showError(ex.getMessage());
        }
    }
}
