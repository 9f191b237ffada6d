/*
 * Adapts ActionListener to HomePanel: each event is passed unchanged to onEvaluationClick of the
 * owner fixed at construction.
 */
package com.wellaza.license.client.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Evaluation clicks to the home panel.
 */
class EvaluationListener implements ActionListener {

    final HomePanel owner;

    EvaluationListener(HomePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onEvaluationClick(e);
    }
}
