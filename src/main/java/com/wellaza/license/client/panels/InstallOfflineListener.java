package com.wellaza.license.client.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Install Offline clicks to the connection error panel.
 */
class InstallOfflineListener implements ActionListener {

    final ConnectionErrorPanel owner;

    InstallOfflineListener(ConnectionErrorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Every click is forwarded with its event unchanged; the connection error panel decides
        // what happens next.
        this.owner.onInstallOfflineClick(e);
    }
}
