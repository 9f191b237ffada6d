/*
 * Final wizard page for LicenseMode.EvalConnectivityError whose getPanel builds an
 * EvalConnectivityErrorPanel for the client once and returns the cached one afterward.
 */
package com.wellaza.license.client.screens;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.panels.EvalConnectivityErrorPanel;

import javax.swing.JPanel;

public final class EvalConnectivityErrorPage
		extends
			com.wellaza.ui.wizard.page.WizardPage {

	private JPanel panel;
	private IGLU client;

	public EvalConnectivityErrorPage(IGLU client) {
		super(LicenseMode.EvalConnectivityError);
		this.client = client;
	}

	@Override
	public JPanel getPanel() {
		// The panel field is private and set only here, so it is built at most once per page.
		if (panel == null) {
			panel = new EvalConnectivityErrorPanel(client);
		}
		return panel;
	}

}
