/*
 * Hands each action event it receives, unchanged, to onRetryClick of the ConnectionErrorPanel
 * given at construction; that owner never changes afterwards.
 */
package com.wellaza.license.client.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Retry clicks to the connection error panel.
 */
class RetryListener implements ActionListener {

    final ConnectionErrorPanel owner;

    RetryListener(ConnectionErrorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onRetryClick(e);
    }
}
