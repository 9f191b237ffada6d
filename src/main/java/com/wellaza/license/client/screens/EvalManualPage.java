/*
 * Final wizard page for LicenseMode.EvalManual that lazily creates an EvalOptionsPanel for the
 * client and reuses that instance on each later getPanel call.
 */
package com.wellaza.license.client.screens;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.panels.EvalOptionsPanel;

import javax.swing.JPanel;

public final class EvalManualPage extends com.wellaza.ui.wizard.page.WizardPage {

	private JPanel panel;
	private IGLU client;

	public EvalManualPage(IGLU client) {
		super(LicenseMode.EvalManual);
		this.client = client;
	}

	@Override
	public JPanel getPanel() {
		if (panel == null) {
			panel = new EvalOptionsPanel(client);
		}
		return panel;
	}

}
