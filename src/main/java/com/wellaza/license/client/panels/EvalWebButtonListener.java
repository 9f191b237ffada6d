/*
 * Adapts ActionListener to EvalManualPanel: each event is passed unchanged to onWebLicenseClick of
 * the owner set once at construction.
 */
package com.wellaza.license.client.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards web-license clicks to the evaluation manual panel.
 */
class EvalWebButtonListener implements ActionListener {

    final EvalManualPanel owner;

    EvalWebButtonListener(EvalManualPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onWebLicenseClick(e);
    }
}
