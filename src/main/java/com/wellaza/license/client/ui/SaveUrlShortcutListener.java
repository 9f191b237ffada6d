package com.wellaza.license.client.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The {@code ActionListener} for the {@code saveUrlShortcutButton}.
 */
class SaveUrlShortcutListener implements ActionListener {

    /**
     * The panel whose save step is run. It is fixed when the listener is created.
     */
    final ManualDeploymentPanel panel;

    /**
     * Instantiates a new bridge to the manual deployment panel.
     *
     * @param deploymentPanel the deployment panel
     */
    SaveUrlShortcutListener(final ManualDeploymentPanel deploymentPanel) {
        this.panel = deploymentPanel;
    }

    /**
     * Sends the button click on to the panel's saveUrlShortcut step, which then always moves to the
     * apply page.
     */
    @Override
    public void actionPerformed(
    final ActionEvent evt) {
        // This runs on the event dispatch thread, like any Swing action listener, so the page
        // change in saveUrlShortcut runs there as well.
        panel.saveUrlShortcut(evt);
    }

}
