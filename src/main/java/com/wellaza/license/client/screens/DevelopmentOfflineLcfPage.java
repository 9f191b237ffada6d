/*
 * Wizard page for LicenseMode.DevelopmentOfflineOpenLCF that lazily builds one OfflineLcfPanel for
 * the client and hands back the cached instance on each later call.
 */
package com.wellaza.license.client.screens;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.panels.OfflineLcfPanel;

import javax.swing.JPanel;

public class DevelopmentOfflineLcfPage extends com.wellaza.ui.wizard.page.WizardPage {

	private JPanel panel;
	private IGLU client;

	public DevelopmentOfflineLcfPage(IGLU client) {
		super(LicenseMode.DevelopmentOfflineOpenLCF);
		this.client = client;
	}

	@Override
	public JPanel getPanel() {
		if (panel == null) {
			panel = new OfflineLcfPanel(client);
		}
		return panel;
	}

}
