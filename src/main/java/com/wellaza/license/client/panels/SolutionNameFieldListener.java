/*
 * Works as the twin of PathFieldListener. Both call the same NodeLockedPanel.updateAcquireButton,
 * which reads both fields afresh, so the button's state never depends on which document fired.
 */
package com.wellaza.license.client.panels;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Re-evaluates the Acquire button on any change to the solution name document.
 */
class SolutionNameFieldListener implements DocumentListener {

	final NodeLockedPanel owner;

	SolutionNameFieldListener(NodeLockedPanel owner) {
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
