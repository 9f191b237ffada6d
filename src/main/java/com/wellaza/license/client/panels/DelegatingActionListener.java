/*
 * Adapts EvalConnectivityErrorPanel.onManualLicense to the ActionListener interface, so any
 * component it is registered on hands its event straight to that panel method.
 */
package com.wellaza.license.client.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to {@link EvalConnectivityErrorPanel#onManualLicense(ActionEvent)}.
 */
class DelegatingActionListener implements ActionListener {
	final EvalConnectivityErrorPanel panel;

	DelegatingActionListener(final EvalConnectivityErrorPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		panel.onManualLicense(evt);
	}
}
