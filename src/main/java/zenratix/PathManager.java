/*
 * Tells where the program keeps its files: settings.conf and a relative path of the configuration
 * file are resolved against the folder the program was started in.
 */
package zenratix;

/**
 * Trieda poskytujuca cestu k projektu.
 */
public class PathManager {

    /**
     * Cesta k projektu je pracovny adresar, v ktorom bol program spusteny (user.dir).
     * @return cesta bez lomky na konci
     */
    public String getProjectPath() {
        String cesta = System.getProperty("user.dir");
        while (cesta.endsWith("/")) {
            cesta = cesta.substring(0, cesta.length() - 1);
        }
        return cesta;
    }
}
