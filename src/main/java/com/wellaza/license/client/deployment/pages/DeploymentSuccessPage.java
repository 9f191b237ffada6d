/*
 * Binds the success dialog title to a SuccessPanel constructed from the stored license client.
 */
package com.wellaza.license.client.deployment.pages;

import com.wellaza.license.client.IGSLU;
import com.wellaza.license.client.DialogTitle;
import com.wellaza.license.client.ui.SuccessPanel;
import com.wellaza.ui.wizard.page.WizardPage;

import javax.swing.JPanel;

/**
 * Wizard page for DialogTitle.DeploymentSuccess, whose SuccessPanel is created only when first
 * requested.
 */
public final class DeploymentSuccessPage extends WizardPage {
	public DeploymentSuccessPage(IGSLU licenseClient) {
		super(DialogTitle.DeploymentSuccess);
		this.licenseClient = licenseClient;
	}

	private JPanel panel;
	private IGSLU licenseClient;

	@Override
	public JPanel getPanel() {
		// Every later call returns that same panel object, so its contents carry over between
		// visits.
		if (panel == null) {
			panel = new SuccessPanel(licenseClient);
		}
		return panel;
	}
}
