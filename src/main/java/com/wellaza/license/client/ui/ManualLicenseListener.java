package com.wellaza.license.client.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The {@code ActionListener} for the {@code ManualButton}.
 */
class ManualLicenseListener implements ActionListener {

    /**
     * The panel whose manual licensing step is run. It is fixed when the listener is created.
     */
    final NetworkErrorPanel panel;

    /**
     * Instantiates a new manual license listener.
     *
     * @param errorPanel the error panel
     */
    ManualLicenseListener(final NetworkErrorPanel errorPanel) {
        this.panel = errorPanel;
    }

    /**
     * Sends the button click on to the panel's step that switches to manual licensing.
     */
    @Override
    public void actionPerformed(
    final ActionEvent evt) {
        panel.licenseManually(evt);
    }

}
