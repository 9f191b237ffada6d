/*
 * Adapts ActionListener to EvalManualPanel: each event is passed unchanged to
 * onAnotherLicenseClick of the owner set once at construction.
 */
package com.wellaza.license.client.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards save-shortcut clicks to the evaluation manual panel.
 */
class EvalAnotherButtonListener implements ActionListener {

    final EvalManualPanel owner;

    EvalAnotherButtonListener(EvalManualPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onAnotherLicenseClick(e);
    }
}
