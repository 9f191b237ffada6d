/*
 * Final wizard page for LicenseMode.EvalSuccess that builds an EvalSuccessPanel on the first
 * getPanel call and returns the same one afterward.
 */
package com.wellaza.license.client.screens;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.panels.EvalSuccessPanel;

import javax.swing.JPanel;

public final class EvalSuccessPage extends com.wellaza.ui.wizard.page.WizardPage {

	private JPanel panel;
	private IGLU client;

	public EvalSuccessPage(IGLU client) {
		super(LicenseMode.EvalSuccess);
		this.client = client;
	}

	@Override
	public JPanel getPanel() {
		if (panel == null) {
			panel = new EvalSuccessPanel(client);
		}
		return panel;
	}

}
