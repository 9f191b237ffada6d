/*
 * Binds the licensing-error dialog title to a LicensingErrorPanel built from the stored license
 * client.
 */
package com.wellaza.license.client.deployment.pages;

import com.wellaza.license.client.IGSLU;
import com.wellaza.license.client.DialogTitle;
import com.wellaza.license.client.ui.LicensingErrorPanel;
import com.wellaza.ui.wizard.page.WizardPage;

import javax.swing.JPanel;

/**
 * Wizard page for DialogTitle.DeploymentLicensingError, which defers building its
 * LicensingErrorPanel until it is first displayed.
 */
public final class DeploymentLicensingErrorPage extends WizardPage {
	public DeploymentLicensingErrorPage(IGSLU licenseClient) {
		super(DialogTitle.DeploymentLicensingError);
		this.licenseClient = licenseClient;
	}

	private JPanel panel;
	private IGSLU licenseClient;

	@Override
	public JPanel getPanel() {
		// After the first build, the same panel instance is returned on every call, so its state
		// persists across visits.
		if (panel == null) {
			panel = new LicensingErrorPanel(licenseClient);
		}
		return panel;
	}
}
