/*
 * Wizard page for LicenseMode.DevelopmentOfflineWelcome that lazily creates a WelcomePanel for the
 * client and returns that one instance on each later call.
 */
package com.wellaza.license.client.screens;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.panels.WelcomePanel;

import javax.swing.JPanel;

public class DevelopmentOfflineWelcomePage extends com.wellaza.ui.wizard.page.WizardPage {

	private JPanel panel;
	private IGLU client;

	public DevelopmentOfflineWelcomePage(IGLU client) {
		super(LicenseMode.DevelopmentOfflineWelcome);
		this.client = client;
	}

	@Override
	public JPanel getPanel() {
		if (panel == null) {
			panel = new WelcomePanel(client);
		}
		return panel;
	}

}
