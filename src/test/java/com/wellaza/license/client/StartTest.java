package com.wellaza.license.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.Test;

/**
 * The license manager starts as a user starts it: the wizard opens at Home and closing the window
 * cancels. The deployment utility's start is in DeploymentTest.
 */
class StartTest {

    @Test
    void licenseManagerOpensAtHomeAndClosingCancels() throws Exception {
        IGLU app = Gui.licenseManager();
        Gui gui = Gui.open(app);
        assertTrue(gui.labels().contains(LicenseMode.Home.getTitle()));
        // Home shows exactly three buttons, so adding a button to that page breaks this count.
        assertEquals(3, gui.showing(AbstractButton.class).size(), "Evaluation, Development and Deployment");
        // Closing the window without choosing is reported as the Cancel error code.
        assertEquals(ErrorCode.Cancel.getCode(), gui.closeWindow());
    }
}
