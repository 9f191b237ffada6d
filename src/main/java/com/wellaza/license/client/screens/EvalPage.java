/*
 * Final wizard page for LicenseMode.Eval whose EvalRequestPanel is built from the client on the
 * first getPanel call and cached in the panel field.
 */
package com.wellaza.license.client.screens;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.panels.EvalRequestPanel;

import javax.swing.JPanel;

public final class EvalPage extends com.wellaza.ui.wizard.page.WizardPage {

	private JPanel panel;
	private IGLU client;

	public EvalPage(IGLU client) {
		super(LicenseMode.Eval);
		this.client = client;
	}

	@Override
	public JPanel getPanel() {
		if (panel == null) {
			panel = new EvalRequestPanel(client);
		}
		return panel;
	}

}
