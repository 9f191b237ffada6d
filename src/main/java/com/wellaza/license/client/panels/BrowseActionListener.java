/*
 * Routes each click of the Browse button to NodeLockedPanel.browseForLicenseFile, passing the
 * event through unchanged.
 */
package com.wellaza.license.client.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BrowseActionListener implements ActionListener {

	final NodeLockedPanel owner;

	BrowseActionListener(NodeLockedPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.owner.browseForLicenseFile(e);
	}
}
