package zenratix;

/**
 * One transformation from Format from to Format to inside an Okruh. Its id is taken from the Okruh
 * counter. Configuration and the input and output files are passed on to its Predpis.
 */
public class JednoduchaTransformacia {
    
    public JednoduchaTransformacia(Format from, Format to, Okruh mojOkruh){
        this.from = from;
        this.to = to;
        this.mojOkruh = mojOkruh;
        // mojOkruh must be non-null. Each construction advances the Okruh counter, so the
        // transformations of one Okruh get ids 0, 1, 2 and so on, in creation order.
        this.id = mojOkruh.getTransformacieCounter();
    }
    
    public void setPredpis(Predpis predpis){
        this.predpis = predpis;
    }
    
    public void vypis(){
        // Requires predpis to be non-null. It starts as a new Predpis, but setPredpis can replace
        // it.
        System.out.println("Transformacia " + id + ": " + from.getMeno() + " -> " + to.getMeno() + " ("+mojOkruh.getMeno()+"), Predpis: " + predpis.getValue());
    }

    public boolean isConfigurable(){
        return predpis.isConfigurable();
    }
    
    public void setVstup(VstupnySubor vstup){
        predpis.setVstup(vstup);
    }
    
    public void setVystup(VystupnySubor vystup){
        predpis.setVystup(vystup);
    }
    
    public Format from;
    public Format to;
    public int id;
    public Predpis predpis = new Predpis();
    public Okruh mojOkruh;
}
