/*
 * Final wizard page registered under LicenseMode.DevelopmentOfflineOpenUrl, the same mode
 * DevelopmentOfflineUrlPage uses, which lazily builds and caches its own OfflineUrlPanel for the
 * client.
 */
package com.wellaza.license.client.screens;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.panels.OfflineUrlPanel;

import javax.swing.JPanel;

public final class DevelopmentOfflineUrlAltPage extends com.wellaza.ui.wizard.page.WizardPage {

	private JPanel panel;
	private IGLU client;

	public DevelopmentOfflineUrlAltPage(IGLU client) {
		super(LicenseMode.DevelopmentOfflineOpenUrl);
		this.client = client;
	}

	@Override
	public JPanel getPanel() {
		if (panel == null) {
			panel = new OfflineUrlPanel(client);
		}
		return panel;
	}

}
