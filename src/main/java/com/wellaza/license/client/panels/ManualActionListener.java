/*
 * Routes each click of the manual-licensing button to NetworkErrorPanel.licenseManually, passing
 * the click's action event along unchanged.
 */
package com.wellaza.license.client.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManualActionListener implements ActionListener {

	final NetworkErrorPanel owner;

	ManualActionListener(final NetworkErrorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.owner.licenseManually(e);
	}

}
