/*
 * Adapts ActionListener to HomePanel: each event is passed unchanged to onDeploymentClick of the
 * owner fixed at construction.
 */
package com.wellaza.license.client.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Deployment clicks to the home panel.
 */
class DeploymentListener implements ActionListener {

    final HomePanel owner;

    DeploymentListener(HomePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onDeploymentClick(e);
    }
}
