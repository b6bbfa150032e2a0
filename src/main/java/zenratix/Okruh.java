/*
 * An Okruh is a named group of Format objects, one of which can be marked as medziformat. It hands
 * out sequential ids for transformations and chains through two counters. It adds, finds and
 * removes formats by exact name. vypocitajUzaver extends the format graph by joining existing
 * chains through each intermediate format. vypis and the XML printers walk the formats in
 * insertion order.
 */
package zenratix;

import java.util.ArrayList;
import java.util.Iterator;

public class Okruh {
    public Okruh(String meno){
        this.meno = meno;
        this.formaty = new ArrayList();
        this.transformacieCounter = 0;
        this.transformacneRetazeCounter = 0;
    }
    
    
    public String getMeno(){
        return meno;
    }
    
    public Format getMedziformat(){
        return medziformat;
    }
    
    /**
     * Takes the first format whose name matches exactly. If none matches, the previous medziformat
     * is kept.
     */
    public void setMedziformat(String meno){
        Iterator i = formaty.iterator();
        while(i.hasNext()){
            Format f = (Format)i.next();
            if(f.getMeno().compareTo(meno)==0){
                medziformat = f;
                return;
            }
        }
    }
    
    /**
     * Post-increment: the first call returns 0, the next returns 1, and so on. Every call uses up
     * an id.
     */
    public int getTransformacieCounter(){
        this.transformacieCounter++;
        return this.transformacieCounter-1;
    }
    
    public int getTransformacneRetazeCounter(){
        this.transformacneRetazeCounter++;
        return this.transformacneRetazeCounter-1;
    }
    
    /**
     * Format names are unique within an Okruh. A duplicate returns false and adds nothing.
     */
    public boolean pridajFormat(String meno){
        if(getFormat(meno)==null){
            Format f = new Format(meno, this);
            return formaty.add(f);
        }
        else{
            return false;
        }
    }
    
    public boolean pridajFormat(Format f){
        if(getFormat(f.getMeno())==null){
            return formaty.add(f);
        }
        else{
            return false;
        }
    }
    
    /**
     * Linear, case-sensitive search. Returns null when no format has that name.
     */
    public Format getFormat(String meno){
        Iterator i = formaty.iterator();
        while(i.hasNext()){
            Format f = (Format)i.next();
            if(f.meno.compareTo(meno)==0){
                return f;
            }
        }
        return null;
    }
    
    /**
     * Returning straight from the loop after remove stops the iteration. Continuing to iterate
     * after the removal would throw ConcurrentModificationException.
     */
    public boolean zmazFormat(String meno){
        Iterator i = formaty.iterator();
        while(i.hasNext()){
            Format f = (Format)i.next();
            if(f.meno.compareTo(meno)==0){
                return formaty.remove(f);
            }
        }
        return false;
    }

    /**
     * For each middle format stred and each distinct pair from and to, every from→stred chain is
     * joined with every stred→to chain, and the result is added to from. Example: A→B and B→C give
     * A→C. Because stred is the outermost loop, as in Floyd–Warshall, chains built through earlier
     * middle formats can be extended through later ones.
     */
    public void vypocitajUzaver(){
        Iterator s = formaty.iterator();
        while(s.hasNext()){
            Format stred = (Format)s.next();
            
            Iterator f = formaty.iterator();
            while(f.hasNext()){
                Format from = (Format)f.next();
                
                Iterator t = formaty.iterator();
                while(t.hasNext()){
                    Format to = (Format)t.next();
                    
                    // Excluding equal formats prevents joining a format with itself or chaining
                    // through the endpoint itself.
                    if(!from.equals(stred) && !to.equals(stred) && !from.equals(to)){
                        
                        ArrayList fromTransformacie = from.getTransformacieNaFormat(stred.getMeno());
                        ArrayList toTransformacie = stred.getTransformacieNaFormat(to.getMeno());
                        
                        if(fromTransformacie!=null && toTransformacie!=null){
                            Iterator ft = fromTransformacie.iterator();
                            while(ft.hasNext()){
                                TransformacnaRetaz fromTR = (TransformacnaRetaz)ft.next();
                                
                                Iterator tt = toTransformacie.iterator();
                                while(tt.hasNext()){
                                    TransformacnaRetaz toTR = (TransformacnaRetaz)tt.next();
                                    
                                    // Chains are joined only when spolocnyFormat reports false for
                                    // the pair.
                                    if(!fromTR.spolocnyFormat(toTR)){
                                        from.pridajTransformacnuRetaz(fromTR.zretaz(toTR));
                                    }
                                }
                                
                            }
                        }
                    }
                }
                
            }
        }
    }
    
    public void vypis(){
        // medziformat is never null by default, because the field starts as a Format with an empty
        // name.
        System.out.println("Okruh: "+meno+", Medziformat: "+medziformat.getMeno());
        System.out.println();
        int count = 1;
        Iterator i = formaty.iterator();
        while(i.hasNext()){
            System.out.print(count+". ");
            ((Format)i.next()).vypis();
            count++;
        }
        System.out.println();
    }
    
    
    /**
     * The XML holds only the name and the formats. medziformat and the counters are not written.
     */
    public String printXML(){
        String result = ""; 
        result = result + "<okruh meno=" + '"' + meno + '"' + ">";
        
        result = result + "<formaty>";
        Iterator i = formaty.iterator();
            while(i.hasNext()){
                result = result + ((Format)i.next()).printXML();
            }
        result = result + "</formaty>";
        
        result = result + "</okruh>";
        return result;
    }

    /**
     * The opening tag has no leading tab; the caller writes it, as the loop below does for each
     * Format. The formaty tags are indented three spaces past tab, and the formats six.
     */
    public String printFormattedXML(String tab){
        String result = ""; 
        result = result + "<okruh meno=" + '"' + meno + '"' + ">" + System.getProperty("line.separator");
        
        result = result + tab + "   " + "<formaty>" + System.getProperty("line.separator");
        Iterator i = formaty.iterator();
            while(i.hasNext()){
                result = result.concat(tab + "      ");
                result = result + ((Format)i.next()).printFormattedXML(tab + "      ");
            }
        result = result + tab + "   " + "</formaty>" + System.getProperty("line.separator");       
            
        
        result = result + tab + "</okruh>" + System.getProperty("line.separator");
        return result;
    }
    
    public String meno = "";
    public ArrayList formaty = new ArrayList();
    public Format medziformat = new Format("",this);
    public int transformacieCounter;
    public int transformacneRetazeCounter;
}
