/*
 * Final wizard page for LicenseMode.EvalApply holding one lazily built EvalApplyPanel, created
 * from the client the first time getPanel runs.
 */
package com.wellaza.license.client.screens;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.panels.EvalApplyPanel;

import javax.swing.JPanel;

public final class EvalApplyPage extends com.wellaza.ui.wizard.page.WizardPage {

	private JPanel panel;
	private IGLU client;

	public EvalApplyPage(IGLU client) {
		super(LicenseMode.EvalApply);
		this.client = client;
	}

	@Override
	public JPanel getPanel() {
		if (panel == null) {
			panel = new EvalApplyPanel(client);
		}
		return panel;
	}

}
