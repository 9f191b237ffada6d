package com.wellaza.license.client.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The {@code ActionListener} for the {@code WebButton}.
 */
class LicenseWebListener implements ActionListener {

    /**
     * The panel whose browser step is run. It is fixed when the listener is created.
     */
    final ManualDeploymentPanel panel;

    /**
     * Instantiates a new bridge to the manual deployment panel.
     *
     * @param deploymentPanel the deployment panel
     */
    LicenseWebListener(final ManualDeploymentPanel deploymentPanel) {
        this.panel = deploymentPanel;
    }

    /**
     * Sends the button click on to the panel's step that opens the licensing URL in a browser.
     */
    @Override
    public void actionPerformed(
    final ActionEvent evt) {
        panel.openInBrowser(evt);
    }

}
