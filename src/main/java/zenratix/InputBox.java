package zenratix;

/**
 * Model of one text-input control. It starts with its default value, may have a name and id, and
 * can be written as an inputbox XML element.
 */
public class InputBox {

    public InputBox(String defaultValue){
        this.defaultValue = defaultValue;
        value = defaultValue;
    }
    
    /**
     * A null name is returned as an empty string, so callers always get a non-null result.
     */
    public String getNazov(){
        if(nazov!=null){
            return nazov;
        }
        else{
            return new String("");
        }
    }
    
    public void setNazov(String nazov){
        this.nazov = nazov;
    }
    
    public void setValue(String value){
        this.value = value;
    }
    
    public void setID(int id){
        this.id = id;
    }
    
    public String getValue(){
        return value;
    }
    
    /**
     * Only leading and trailing whitespace is removed: "  ab c " becomes "ab c".
     */
    public String getNormalizedValue(){
        return value.trim();
    }
    
    /**
     * Only nazov and defaultValue are written. The current value set by setValue is not written to
     * XML.
     */
    public String printXML(){
        String result = new String("");
        result = result.concat("<inputbox meno=\"" + nazov+"\"" + " default="+"\""+defaultValue+"\""+ ">" + "</inputbox>");
        return result;
    }

    public String printFormattedXML(String tab){
        String result = new String("");
        result = result.concat(tab + "<inputbox meno="+"\""+nazov+"\""+" default="+"\""+defaultValue+"\""+">"+System.getProperty("line.separator"))
                .concat(tab + "</inputbox>"+System.getProperty("line.separator"));
                
        return result;
    }
    
    public String defaultValue = new String("");
    public String value;
    public int id;
    public String nazov = new String("");
}
