/*
 * Drives the license manager window through its offline paths with Gui. Pages are reached either
 * by clicking buttons or by calling showPage on the event thread. Assertions check the page shown,
 * labels, list entries, the clipboard and the license file on disk. Each test first calls
 * DevelopmentTest.licenseFile, and the second test keeps the File it returns to check what
 * activation writes and what Remove all deletes. Clicks that raise a dialog go through Gui.answer
 * so the modal loop cannot block the test, and each test ends by closing the window.
 */
package com.wellaza.license.client;

import static com.wellaza.license.client.DevelopmentTest.link;
import static com.wellaza.license.client.DevelopmentTest.on;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * Offline use of the license manager window, with the licservices stand-in stopped: offline
 * registration (Welcome, URL page, License Configuration File) and offline activation, View Error,
 * editions and removal on the license manager page.
 */
class OfflineTest {

    @Test
    void offlineRegistrationGivesTheUrlAndReadsTheLicenseFile() throws Exception {
        DevelopmentTest.licenseFile();
        IGLU app = Gui.licenseManager();
        Gui gui = Gui.open(app);
        Gui.onEdt(() -> {
            // Starting from the connect-error page, choosing offline and then cancel must land on
            // the license manager with the collection in offline mode.
            app.showPage(LicenseMode.DevelopmentConnectError, true, 0);
            return null;
        });
        gui.click("plu-main-btn-install-offline");
        gui.click("plu-main-btn-cancel");
        assertTrue(on(gui, LicenseMode.DevelopmentLicensing));
        assertTrue(app.getLicenseCollection().isOffline());
        // Any label mentioning offline mode must be drawn red; if none is showing, the loop
        // asserts nothing.
        for (JLabel label : gui.showing(JLabel.class)) {
            if (label.getText().contains("offline mode")) {
                assertEquals(Color.RED, label.getForeground());
            }
        }

        Gui.onEdt(() -> {
            app.showPage(LicenseMode.DevelopmentOfflineWelcome, true, 0);
            return null;
        });
        gui.click("plu-main-btn-next");
        // The expected URL is the configured base with this machine's MAC text, URL-encoded, as
        // the hardwareId query parameter.
        String url = IGLU.loadPluProperties().getProperty("OfflineRegistrationUrl") + "?hardwareId="
                + URLEncoder.encode(HardwareInfo.getMacAddressText(), StandardCharsets.UTF_8);
        assertEquals(url, gui.showing(JTextArea.class).get(0).getText());
        // link gives a Runnable for the named link, and Executors.callable wraps it so onEdt can
        // run it on the event thread and wait.
        Gui.onEdt(Executors.callable(link(gui, "Copy URL")));
        // Reads the real system clipboard, so the test needs a display session with clipboard
        // access.
        assertEquals(url, Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));

        gui.click("plu-main-btn-next");
        AbstractButton next = gui.button("plu-main-btn-next");
        assertFalse(next.isEnabled(), "Next waits for a file name");
        JTextField file = gui.showing(JTextField.class).get(0);
        type(file, new File("missing.xml").getAbsolutePath());
        // A path to a file that does not exist makes Next raise a dialog; answer clicks later,
        // confirms it, and the page stays on the open-file step.
        assertEquals(IGLU.loadPluProperties().getProperty("NoConfigFileMessage"), Gui.answer(next::doClick));
        assertTrue(on(gui, LicenseMode.DevelopmentOfflineOpenLCF));

        type(file, DevelopmentTest.LCF);
        gui.click("plu-main-btn-next");
        assertTrue(on(gui, LicenseMode.DevelopmentLicensing));
        JList<?> list = gui.showing(JList.class).get(0);
        assertEquals(5, list.getModel().getSize(), "two headers and the three licenses for this device");
        assertEquals("Wellaza Toolkit for Java Professional", ((LicenseInfo) list.getModel().getElementAt(2)).getProductName());
        assertTrue(list.getModel().getElementAt(3) instanceof String, "the evaluation license is listed once, under its header");
        assertEquals("Wellaza Toolkit for Java Evaluation", ((LicenseInfo) list.getModel().getElementAt(4)).getProductName());
        gui.closeWindow();
    }

    @Test
    void offlineActivateWritesTheLicenseFileAndRemoveAllDeletesIt() throws Exception {
        File file = DevelopmentTest.licenseFile();
        IGLU app = Gui.licenseManager();
        Gui gui = Gui.open(app);
        Gui.onEdt(() -> {
            app.loadLicenseConfigurationFile(DevelopmentTest.LCF);
            return null;
        });
        JList<?> list = gui.showing(JList.class).get(0);
        // Index 0 is a header, so index 1 is the first license, kept here to check its state after
        // it is replaced.
        LicenseInfo standard = (LicenseInfo) list.getModel().getElementAt(1);
        select(list, 1);
        gui.click("plu-btn-activate");
        assertEquals("wellaza.WellazaToolkitJava.1-102-1.0.lic", file.getName(), "prefix.solution.product-platform-version.postfix");
        // Activation writes the license's key text as the whole file content.
        assertEquals("2.0.TEST-STANDARD", Files.readString(file.toPath()));
        // No key is vouched for, so the stored license reads back run out, and View Error says so
        LicenseRecord stored = (LicenseRecord) list.getModel().getElementAt(2);
        assertEquals(InstallState.Exhausted, stored.getStatus());
        select(list, 2);
        // View Error shows the error page for the selected stored record, records it as
        // errorTarget, and puts the device-limit text in the text area.
        Gui.onEdt(Executors.callable(link(gui, "View Error")));
        assertTrue(on(gui, LicenseMode.DevelopmentError));
        assertEquals(stored, app.getLicenseCollection().errorTarget);
        assertEquals(LicenseMessages.DeviceLimitReachedMessage, gui.showing(JTextArea.class).get(0).getText());
        Gui.onEdt(Executors.callable(link(gui, LicenseMode.DevelopmentLicensing.getTitle())));
        assertTrue(on(gui, LicenseMode.DevelopmentLicensing), "the breadcrumb link returns to the license manager");

        // An active license of the product exists, so the editions page comes first
        select(list, 1);
        gui.click("plu-btn-activate");
        assertTrue(on(gui, LicenseMode.DevelopmentEditions));
        JComboBox<?> editions = gui.showing(JComboBox.class).get(0);
        Gui.onEdt(() -> {
            // The last entry is Professional; activating it rewrites the same file with the
            // Professional key.
            editions.setSelectedIndex(editions.getItemCount() - 1);
            return null;
        });
        assertEquals("Professional", editions.getSelectedItem());
        gui.click("plu-btn-activate");
        assertTrue(on(gui, LicenseMode.DevelopmentLicensing));
        assertEquals("2.0.TEST-PROFESSIONAL", Files.readString(file.toPath()));
        assertTrue(app.getLicenseCollection().licenses.contains(standard));
        assertEquals(InstallState.NotInstalled, standard.getStatus(), "the replaced license can be activated again");
        assertEquals(1, list.getListSelectionListeners().length, "one selection listener however often the list is painted");

        // Remove all asks for confirmation first; answer confirms it and returns the question,
        // after which the file is gone.
        assertTrue(Gui.answer(link(gui, "Remove all")).contains("remove all licenses"));
        assertFalse(file.exists());
        assertEquals(5, list.getModel().getSize(), "the removed licenses are listed again");
        gui.closeWindow();
    }

    /**
     * Selects on the event thread and waits until the list's listeners have run, so the next click
     * sees the new selection.
     */
    private static void select(JList<?> list, int index) throws Exception {
        Gui.onEdt(() -> {
            list.setSelectedIndex(index);
            return null;
        });
    }

    /** Sets the field's text and lets it hear a key, as typing does. */
    private static void type(JTextField field, String text) throws Exception {
        Gui.onEdt(() -> {
            field.setText(text);
            // setText fires document events but no key events, so a KEY_RELEASED for End with no
            // character is dispatched to reach listeners that react only to key release.
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_END, KeyEvent.CHAR_UNDEFINED));
            return null;
        });
    }
}
