/*
 * Adapts ActionListener to DeploymentChoicePanel: each event is passed unchanged to
 * chooseNodeLocked of the owner set at construction.
 */
package com.wellaza.license.client.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Node-Locked clicks to the deployment choice panel.
 */
class NodeLockedListener implements ActionListener {

	final DeploymentChoicePanel owner;

	NodeLockedListener(DeploymentChoicePanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.owner.chooseNodeLocked(e);
	}
}
