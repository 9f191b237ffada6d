/*
 * Wizard page keyed to LicenseMode.DevelopmentConnectError that builds its ConnectionErrorPanel on
 * the first getPanel call and reuses it afterward.
 */
package com.wellaza.license.client.screens;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.panels.ConnectionErrorPanel;

import javax.swing.JPanel;

public class ConnectErrorPage extends com.wellaza.ui.wizard.page.WizardPage {

	private JPanel panel;
	private IGLU client;

	public ConnectErrorPage(IGLU client) {
		super(LicenseMode.DevelopmentConnectError);
		this.client = client;
	}

	@Override
	public JPanel getPanel() {
		// The panel is created once, so later calls return the same instance.
		if (panel == null) {
			panel = new ConnectionErrorPanel(client);
		}
		return panel;
	}

}
