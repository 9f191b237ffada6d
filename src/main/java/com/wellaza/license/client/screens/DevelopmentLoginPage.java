/*
 * Wizard page for LicenseMode.DevelopmentLogin that builds a LoginPanel around the client on first
 * request and caches it in the panel field.
 */
package com.wellaza.license.client.screens;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.panels.LoginPanel;

import javax.swing.JPanel;

public class DevelopmentLoginPage extends com.wellaza.ui.wizard.page.WizardPage {

	private JPanel panel;
	private IGLU client;

	public DevelopmentLoginPage(IGLU client) {

		super(LicenseMode.DevelopmentLogin);
		this.client = client;
	}

	@Override
	public JPanel getPanel() {
		if (panel == null) {
			panel = new LoginPanel(client);
		}
		return panel;
	}

}
