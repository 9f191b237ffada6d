package com.wellaza.license.client.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Acquire clicks to the owning panel, which hands the field values to IGLU.
 */
class AcquireActionListener implements ActionListener {

	final NodeLockedPanel owner;

	AcquireActionListener(NodeLockedPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.owner.acquireLicense(e);
	}
}
