package com.wellaza.license.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import com.wellaza.license.nav.PageKey;
import com.wellaza.standin.StandInLicenseServer;

/**
 * Development pages of the license manager window: the log-in against the licservices stand-in
 * (refused with the fault's message; server down: connect error, Retry, Install Offline) and the
 * license manager page (details, online Activate refused, account and device tabs). Helpers here
 * serve OfflineTest too.
 */
class DevelopmentTest {

    /**
     * Resolved once against the working directory when the class loads, so the tests must run from
     * the project root for the file to be found.
     */
    static final String LCF = new File("src/test/resources/com/wellaza/license/client/licenses.xml").getAbsolutePath();

    @Test
    void logInIsRefusedWithTheFaultMessageAndWithoutServerOffersRetryAndOffline() throws Exception {
        Gui gui = Gui.open(Gui.licenseManager());
        gui.click("plu-main-btn-development");
        // With both fields empty the click only prompts for them and never reaches a server.
        assertEquals("Please enter your e-mail and password.", Gui.answer(gui.button("Log In")::doClick));

        JTextField email = gui.showing(JTextField.class).get(0);
        JPasswordField password = gui.showing(JPasswordField.class).get(0);
        Gui.onEdt(() -> {
            email.setText("user@example.com");
            password.setText("secret");
            return null;
        });
        StandInLicenseServer.start();
        try {
            assertEquals(String.format(LicenseMessages.InvalidCredentialsMessage, "e-mail"), Gui.answer(gui.button("Log In")::doClick));
        } finally {
            StandInLicenseServer.stop();
        }
        // A refused log-in keeps the user on the log-in page rather than moving on.
        assertTrue(on(gui, LicenseMode.DevelopmentLogin));

        gui.click("Log In");
        assertTrue(on(gui, LicenseMode.DevelopmentConnectError));
        gui.click("plu-btn-retry");
        assertTrue(on(gui, LicenseMode.DevelopmentLogin));
        // Back on the connect error page, which is where Install Offline is offered.
        gui.click("Log In");
        gui.click("plu-main-btn-install-offline");
        assertTrue(on(gui, LicenseMode.DevelopmentOfflineWelcome));
        gui.closeWindow();
    }

    @Test
    void licenseManagerShowsDetailsRefusedActivationAccountAndDevice() throws Exception {
        // Deletes any license file left by an earlier run, so the manager starts with nothing
        // installed.
        licenseFile();
        IGLU app = Gui.licenseManager();
        Gui gui = Gui.open(app);
        Gui.onEdt(() -> {
            // Loading fills Swing models and shows pages, so it must run on the event thread.
            app.loadLicenseConfigurationFile(LCF);
            return null;
        });
        JList<?> list = gui.showing(JList.class).get(0);
        // The third list entry is the license whose activation is tried below.
        LicenseInfo professional = (LicenseInfo) list.getModel().getElementAt(2);
        String details = gui.showing(JTextArea.class).get(0).getText();
        assertTrue(details.contains("Wellaza Toolkit for Java Standard")
                && details.contains("This license must be activated on this computer"), details);

        // Online Activate: the stand-in refuses, the message is shown and the license marked
        StandInLicenseServer.start();
        try {
            // Activation reports the refusal in a message dialog, which answer dismisses so the
            // test is not blocked.
            Gui.answer(() -> app.activateProduct(professional));
        } finally {
            StandInLicenseServer.stop();
        }
        assertEquals(InstallState.Error, professional.getStatus());

        JTabbedPane tabs = gui.showing(JTabbedPane.class).get(0);
        Gui.onEdt(() -> {
            // The second tab holds the account and device panels.
            tabs.setSelectedIndex(1);
            return null;
        });
        assertTrue(gui.labels().contains("Not set fot offline mode."));
        // The device table has one row for every two interface names, e.g. 6 names give 3 rows.
        assertEquals(HardwareInfo.getInterfaceNames().size() / 2, gui.showing(JTable.class).get(0).getRowCount());
        gui.closeWindow();
    }

    /** The license file of this product, missing; fails unless the license folder is a test folder. */
    static File licenseFile() {
        // Precondition: the variable named by this property must be set, or the license file below
        // would be the user's own.
        assertNotNull(System.getenv(IGLU.loadPluProperties().getProperty("PropertiesEnvVariablePathToConf")),
                "surefire's environmentVariables keep the tests' license files out of ~/.config");
        File file = new File(LicenseFiles.getLicenseDirectory(), IGLU.getLicenseFileName());
        // The result is ignored: a file that was already missing is the wanted state.
        file.delete();
        return file;
    }

    /** True when the wizard shows the page: its title ends the breadcrumb, unlinked. */
    static boolean on(Gui gui, PageKey page) throws Exception {
        // The closing "<" ends the match at the title, so a title that is only the start of a
        // longer one is not taken for it.
        return gui.labels().contains("#515151\">" + page.getTitle() + "<");
    }

    /** A click on the showing link label (a label with a mouse listener) whose text holds the words. */
    static Runnable link(Gui gui, String words) throws Exception {
        for (JLabel label : gui.showing(JLabel.class)) {
            if (label.getText().contains(words)) {
                // Click count 1 and button 1 make this a plain left click. The listener runs on
                // the thread that runs the Runnable, so pass it to onEdt or Gui.answer.
                return () -> label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
            }
        }
        throw new AssertionError("no link " + words);
    }

}
