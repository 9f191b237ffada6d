package com.wellaza.license.client.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards OEM clicks to the deployment choice panel.
 */
class OemListener implements ActionListener {

	final DeploymentChoicePanel owner;

	OemListener(DeploymentChoicePanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.owner.chooseOem(e);
	}
}
