package zenratix;

/**
 * A named option that passes every content and value operation on to its own Predpis. It prints
 * itself as an option element that wraps the Predpis XML.
 */
public class Option {
    
    public void setID(int id){
        this.id = id;
    }
    
    public void setNazov(String nazov){
        this.nazov = nazov;
    }
    
    public String getNazov(){
        return nazov;
    }
    
    /**
     * The boolean result comes unchanged from the matching Predpis method, as it does for the
     * other pridaj methods.
     */
    public boolean pridajText(String text){
        return predpis.pridajText(text);
    }
    
    public boolean pridajInputBox(InputBox ib){
        return predpis.pridajInputBox(ib);
    }
    
    public boolean pridajCheckBox(CheckBox chb){
        return predpis.pridajCheckBox(chb);
    }
    
    public boolean pridajSelectBox(SelectBox sb){
        return predpis.pridajSelectBox(sb);
    }
    
    public boolean pridajVstupnySubor(VstupnySubor vs){
        return predpis.pridajVstupnySubor(vs);
    }
    
    public boolean pridajVystupnySubor(VystupnySubor vs){
        return predpis.pridajVystupnySubor(vs);
    }
    
    /**
     * The lookup happens only within this option's Predpis. The returned Object has to be cast by
     * the caller.
     */
    public Object getBoxByID(int id){
        return predpis.getBoxByID(id);
    }
    
    public String getValue(){
        return predpis.getValue();
    }
    
    public String getNormalizedValue(){
        return predpis.getNormalizedValue();
    }
    
    public String printXML(){
        String result = new String("");
        result = result.concat("<option meno=\"" + nazov+"\"" + ">");
      
        result = result.concat(predpis.printXML());
        result = result.concat("</option>");
        return result;
    }
    
    /**
     * The nested Predpis output is indented three spaces more than the option tags.
     */
    public String printFormattedXML(String s){
        String result = new String("");
        result = result.concat(s + "<option meno="+"\""+nazov+"\""+">"+System.getProperty("line.separator"))
                       .concat(predpis.printFormattedXML(s + "   "));
        result = result.concat(s + "</option>"+System.getProperty("line.separator"));
        return result;
    }
    
    /**
     * These fields have package access. id is only stored here and is not written to XML.
     */
    int id;
    String nazov = "";
    Predpis predpis = new Predpis();
}
