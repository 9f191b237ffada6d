/*
 * Wizard page for LicenseMode.DevelopmentError whose DevelopmentErrorPanel is created on the first
 * getPanel call and told to show the problem before every display.
 */
package com.wellaza.license.client.screens;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.panels.DevelopmentErrorPanel;

import javax.swing.JPanel;

public class DevelopmentErrorPage extends com.wellaza.ui.wizard.page.WizardPage {

	private JPanel panel;
	private IGLU client;

	public DevelopmentErrorPage(IGLU client) {
		super(LicenseMode.DevelopmentError);
		this.client = client;
	}

	@Override
	public JPanel getPanel() {
		if (panel == null) {
			panel = new DevelopmentErrorPanel(client);
		}
		return panel;
	}

	/**
	 * Calls getPanel rather than reading the field, so the panel exists even if this runs first.
	 */
	@Override
	public void onBeforeShow() {
		((DevelopmentErrorPanel) getPanel()).showProblem();
	}

}
