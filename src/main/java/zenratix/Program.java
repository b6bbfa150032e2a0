/*
 * Holds the program's working state. This state is the configuration, its file path, and the input
 * and output files and formats chosen for one transformation. setKonfiguracnySubor must run before
 * nacitajKonfiguraciu, which does nothing without a file. possibleTransformation reports whether
 * every required input has been chosen.
 */
package zenratix;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class Program  {

    public Program(){
        conf = new Konfiguracia();
    }

    public void setKonfiguracnySubor(String cesta) throws FileNotFoundException, IOException{
        ProgramSettingsHandler psh = new ProgramSettingsHandler();
        // A relative path is joined to the project path with "/". For example, "conf.xml" becomes
        // projectPath + "/conf.xml". An absolute path is used as it is.
        if(psh.isRelativePath(cesta)){
            PathManager pm = new PathManager();
            cesta = pm.getProjectPath().concat("/").concat(cesta);
        }
        KonfiguracnySubor = new File(cesta);
    }
    
    /**
     * Returns true only when all six fields are non-null. pouzitaTransRetaz is not part of the
     * check.
     */
    public boolean possibleTransformation(){
        if((vstupnyFormat==null) || 
           (vystupnyFormat==null) ||
           (o==null) ||
           (vstup==null) ||
           (vystup==null) ||
           (menoVstupnehoSuboru==null)){
            return false;
        }
        return true;
    }
    
    
    
    public void nacitajKonfiguraciu() throws ParserConfigurationException, SAXException, IOException{
        // If no configuration file has been set, this returns without doing anything and without
        // an error.
        if(conf != null && KonfiguracnySubor != null){
            conf.nacitajKonfiguraciu(KonfiguracnySubor);
        }
    }
    
    public Konfiguracia conf = new Konfiguracia();
    public File KonfiguracnySubor;
    public VstupnySubor vstup = null;
    public VystupnySubor vystup = null;
    public Okruh o = null;
    public Format vstupnyFormat = null;
    public Format vystupnyFormat = null;
    public String menoVstupnehoSuboru = null;
    public TransformacnaRetaz pouzitaTransRetaz = null;
}
