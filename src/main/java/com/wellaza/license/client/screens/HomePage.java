/*
 * Final wizard page for LicenseMode.Home that lazily creates one HomePanel for the client and
 * returns that cached panel on every later call.
 */
package com.wellaza.license.client.screens;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.panels.HomePanel;

import javax.swing.JPanel;

public final class HomePage extends com.wellaza.ui.wizard.page.WizardPage {

	private JPanel panel;
	private IGLU client;

	public HomePage(IGLU client) {
		super(LicenseMode.Home);
		this.client = client;
	}

	@Override
	public JPanel getPanel() {
		if (panel == null) {
			panel = new HomePanel(client);
		}
		return panel;
	}

}
