/*
 * Routes each Apply click to OemPanel.applyOem, which checks both inputs before calling IGLU.
 */
package com.wellaza.license.client.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OemApplyListener implements ActionListener {

	final OemPanel owner;

	OemApplyListener(OemPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.owner.applyOem(e);
	}
}
