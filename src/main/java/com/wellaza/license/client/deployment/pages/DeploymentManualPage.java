/*
 * Binds the manual-deployment dialog title to a ManualDeploymentPanel constructed from the stored
 * license client.
 */
package com.wellaza.license.client.deployment.pages;

import com.wellaza.license.client.IGSLU;
import com.wellaza.license.client.DialogTitle;
import com.wellaza.license.client.ui.ManualDeploymentPanel;
import com.wellaza.ui.wizard.page.WizardPage;

import javax.swing.JPanel;

/**
 * Wizard page for DialogTitle.DeploymentManual; its ManualDeploymentPanel is built the first time
 * getPanel is called.
 */
public final class DeploymentManualPage extends WizardPage {
	public DeploymentManualPage(IGSLU licenseClient) {
		super(DialogTitle.DeploymentManual);
		this.licenseClient = licenseClient;
	}

	private JPanel panel;
	private IGSLU licenseClient;

	@Override
	public JPanel getPanel() {
		// Once built, the same panel object is handed back on each call, so whatever it holds
		// persists.
		if (panel == null) {
			panel = new ManualDeploymentPanel(licenseClient);
		}
		return panel;
	}
}
