/*
 * Final wizard page for LicenseMode.DevelopmentLicensing that lazily creates one LicensePanel for
 * the client and returns that same instance on every later getPanel call.
 */
package com.wellaza.license.client.screens;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.panels.LicensePanel;

import javax.swing.JPanel;

public final class DevelopmentLicensingPage extends com.wellaza.ui.wizard.page.WizardPage {

	private JPanel panel;
	private IGLU client;

	public DevelopmentLicensingPage(IGLU client) {
		super(LicenseMode.DevelopmentLicensing);
		this.client = client;
	}

	@Override
	public JPanel getPanel() {
		if (panel == null) {
			panel = new LicensePanel(client);
		}
		return panel;
	}

}
