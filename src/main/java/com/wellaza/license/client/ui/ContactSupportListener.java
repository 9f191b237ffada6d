package com.wellaza.license.client.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The {@code ActionListener} for the {@code ContactSupportButton}.
 */
class ContactSupportListener implements ActionListener {

    /**
     * The panel whose support action is run. It is fixed when the listener is created.
     */
    final LicensingErrorPanel panel;

    /**
     * Instantiates a new contact support listener.
     *
     * @param errorPanel the error panel
     */
    ContactSupportListener(final LicensingErrorPanel errorPanel) {
        this.panel = errorPanel;
    }

    /**
     * Sends the button click on to the panel's step that opens the support page.
     */
    @Override
    public void actionPerformed(
    final ActionEvent evt) {
        panel.contactSupport(evt);
    }

}
