/*
 * Exercises the password windows, both from the main window's menus and on their own, and checks
 * the dialog texts and what is stored, reading it back through new ProgramSettingsHandler
 * instances. The second argument to projekt is the initial password: "" leaves none set, and then
 * HesloMenuItem opens InitPasswordFrame, while "stare" makes it open ChangePasswordFrame.
 * Administration opens at once with no password and goes through LoginFrame once one is set.
 */
package zenratix;

import static org.junit.jupiter.api.Assertions.*;
import static zenratix.Okna.*;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The password windows: setting, changing and checking the administration password. */
class HesloTest {

    @TempDir
    Path priecinok;

    @AfterEach
    void zavri() throws Exception {
        zavriVsetko();
    }

    @Test
    void prveHesloCezMenuPrijmeLenDveRovnake() throws Exception {
        projekt(priecinok, "");
        ZenratixMainFrame f = hlavneOkno();
        klik(f, "HesloMenuItem");
        InitPasswordFrame ipf = okno(InitPasswordFrame.class);
        // The main window is disabled while the password frame is open.
        assertFalse(f.isEnabled());

        pis(ipf, "Heslo1Field", "jedno");
        pis(ipf, "Heslo2Field", "druhe");
        klikNeskor(ipf, "SaveButton");
        assertEquals("Heslá sa musia rovnať!", dialog());
        // A mismatched pair stores nothing.
        assertFalse(new ProgramSettingsHandler().isPasswordSet());

        pis(ipf, "Heslo1Field", "tajné");
        pis(ipf, "Heslo2Field", "tajné");
        klikNeskor(ipf, "SaveButton");
        assertEquals("Úspešne nastavené heslo.", dialog());
        cakaj(() -> f.isEnabled() && !ipf.isDisplayable());
        ProgramSettingsHandler ph = new ProgramSettingsHandler();
        assertTrue(ph.checkPassword("tajné"));
        // After the first password is set, the settings also give conf.xml as the transformations
        // file path.
        assertEquals("conf.xml", ph.getTransformationsFilePath());
    }

    @Test
    void zmenaHeslaOdmietneZlePovodne() throws Exception {
        projekt(priecinok, "stare");
        ZenratixMainFrame f = hlavneOkno();
        klik(f, "HesloMenuItem");
        ChangePasswordFrame cpf = okno(ChangePasswordFrame.class);

        pis(cpf, "oldPasswordField", "zle");
        pis(cpf, "newPasswordField1", "nove");
        pis(cpf, "newPasswordField2", "nove");
        klikNeskor(cpf, "saveButton");
        assertEquals("Nesprávne heslo!", dialog());
        // A wrong old password leaves the stored password unchanged.
        assertTrue(new ProgramSettingsHandler().checkPassword("stare"));

        // The two new-password fields still hold "nove", so only the old password is retyped.
        pis(cpf, "oldPasswordField", "stare");
        klikNeskor(cpf, "saveButton");
        assertEquals("Úspešne zmenené heslo.", dialog());
        cakaj(() -> f.isEnabled());
        assertTrue(new ProgramSettingsHandler().checkPassword("nove"));
    }

    @Test
    void administraciaBezHeslaHnedAInakCezPrihlasenie() throws Exception {
        projekt(priecinok, "");
        ZenratixMainFrame f = hlavneOkno();
        klik(f, "AdministraciaMenuItem");
        AdministraciaFrame af = okno(AdministraciaFrame.class);
        assertFalse(f.isEnabled());
        // Disposing the admin frame directly does not re-enable the main window, so that is done
        // by hand below.
        naEdt(() -> af.dispose());

        // Writing a password here makes the next menu click go through LoginFrame.
        new ProgramSettingsHandler().writePassword("heslo");
        naEdt(() -> f.setEnabled(true));
        klik(f, "AdministraciaMenuItem");
        LoginFrame lf = okno(LoginFrame.class);
        pis(lf, "jPasswordField1", "zle");
        klikNeskor(lf, "LoginButton");
        assertEquals("Nesprávne heslo!", dialog());
        // A failed login must not open the administration window.
        assertFalse(ukazane(AdministraciaFrame.class));

        pis(lf, "jPasswordField1", "heslo");
        klik(lf, "LoginButton");
        okno(AdministraciaFrame.class);
        cakaj(() -> !lf.isDisplayable());
    }

    @Test
    void samostatneOknoNastaviHeslo() throws Exception {
        projekt(priecinok, "");
        // Started through main with no main window, so the test only waits for the frame to be
        // disposed.
        InitPasswordFrame.main(new String[0]);
        InitPasswordFrame ipf = okno(InitPasswordFrame.class);
        pis(ipf, "Heslo1Field", "samo");
        pis(ipf, "Heslo2Field", "samo");
        klikNeskor(ipf, "SaveButton");
        assertEquals("Úspešne nastavené heslo.", dialog());
        cakaj(() -> !ipf.isDisplayable());
        assertTrue(new ProgramSettingsHandler().checkPassword("samo"));
    }
}
