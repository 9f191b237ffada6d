/*
 * Adapts ActionListener to HomePanel: each event is passed unchanged to onDevelopmentClick of the
 * owner fixed at construction.
 */
package com.wellaza.license.client.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Development clicks to the home panel.
 */
class DevelopmentListener implements ActionListener {

    final HomePanel owner;

    DevelopmentListener(HomePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onDevelopmentClick(e);
    }
}
