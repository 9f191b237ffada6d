/*
 * Binds the connectivity-error dialog title to a NetworkErrorPanel built from the stored license
 * client.
 */
package com.wellaza.license.client.deployment.pages;

import com.wellaza.license.client.IGSLU;
import com.wellaza.license.client.DialogTitle;
import com.wellaza.license.client.ui.NetworkErrorPanel;
import com.wellaza.ui.wizard.page.WizardPage;

import javax.swing.JPanel;

/**
 * Wizard page for DialogTitle.DeploymentConnectivityError, whose NetworkErrorPanel is created only
 * on first request.
 */
public final class DeploymentConnectivityErrorPage extends WizardPage {
	public DeploymentConnectivityErrorPage(IGSLU licenseClient) {
		super(DialogTitle.DeploymentConnectivityError);
		this.licenseClient = licenseClient;
	}

	private JPanel panel;
	private IGSLU licenseClient;

	@Override
	public JPanel getPanel() {
		// Later calls return the same instance, so anything the panel holds survives between
		// visits.
		if (panel == null) {
			panel = new NetworkErrorPanel(licenseClient);
		}
		return panel;
	}
}
