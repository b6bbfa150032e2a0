/*
 * Reads and writes the program settings, settings.conf in the project path: the path of the
 * transformation configuration (key transformations) and the administration password (key
 * password, empty while none is set). The file is read once, when the handler is created.
 */
package zenratix;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Trieda pre pracu so suborom nastaveni programu settings.conf.
 */
public class ProgramSettingsHandler {

    /**
     * Nacita subor settings.conf z cesty k projektu.
     * @throws FileNotFoundException ak subor neexistuje
     * @throws IOException ak sa subor neda precitat
     */
    public ProgramSettingsHandler() throws FileNotFoundException, IOException {
        subor = new PathManager().getProjectPath() + "/settings.conf";
        Reader r = new InputStreamReader(new FileInputStream(subor), StandardCharsets.UTF_8);
        try {
            nastavenia.load(r);
        } finally {
            r.close();
        }
    }

    /**
     * @return cesta ku konfiguracii transformacii, ako je zapisana v settings.conf
     */
    public String getTransformationsFilePath() {
        return nastavenia.getProperty("transformations");
    }

    /**
     * @param cesta
     * @return true ak cesta nie je absolutna
     */
    public boolean isRelativePath(String cesta) {
        return !new java.io.File(cesta).isAbsolute();
    }

    /**
     * @return true ak je nastavene neprazdne heslo
     */
    public boolean isPasswordSet() {
        return nastavenia.getProperty("password", "").length() > 0;
    }

    /**
     * @param heslo - overovane heslo
     * @return true ak sa heslo zhoduje s ulozenym
     */
    public boolean checkPassword(String heslo) {
        return nastavenia.getProperty("password", "").equals(heslo);
    }

    /**
     * Ulozi nove heslo do settings.conf, ostatne nastavenia zostanu.
     * @param heslo - nove heslo
     * @throws IOException ak sa subor neda zapisat
     */
    public void writePassword(String heslo) throws FileNotFoundException, IOException {
        nastavenia.setProperty("password", heslo);
        Writer w = new OutputStreamWriter(new FileOutputStream(subor), StandardCharsets.UTF_8);
        try {
            nastavenia.store(w, null);
        } finally {
            w.close();
        }
    }

    /** Cesta k suboru settings.conf. */
    private String subor;
    /** Nacitane nastavenia. */
    private Properties nastavenia = new Properties();
}
