package com.wellaza.license.client.panels;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Attached to the solution name field, not the access key field; any edit re-evaluates the Acquire
 * button.
 */
class AccessKeyFieldListener implements DocumentListener {

	final NodeLockedPanel owner;

	AccessKeyFieldListener(NodeLockedPanel owner) {
		this.owner = owner;
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		this.owner.updateAcquireButton();
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		this.owner.updateAcquireButton();
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		this.owner.updateAcquireButton();
	}
}
