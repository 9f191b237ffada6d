package com.wellaza.license.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.Test;

/**
 * The two programs start as a user starts them: the wizards open at their first page and
 * closing the window cancels.
 */
class StartTest {

    @Test
    void licenseManagerOpensAtHomeAndClosingCancels() throws Exception {
        IGLU app = Gui.licenseManager();
        Gui gui = Gui.open(app);
        assertTrue(gui.labels().contains(LicenseMode.Home.getTitle()));
        assertEquals(3, gui.showing(AbstractButton.class).size(), "Evaluation, Development and Deployment");
        assertEquals(ErrorCode.Cancel.getCode(), gui.closeWindow());
    }

    @Test
    void deploymentUtilityOpensAtNodeLocked() throws Exception {
        IGSLU utility = Gui.utility();
        Gui gui = Gui.open(utility);
        assertTrue(gui.labels().contains(DialogTitle.NodeLocked.getTitle()));
        assertEquals(ErrorCode.Cancel.getCode(), gui.closeWindow());
    }
}
