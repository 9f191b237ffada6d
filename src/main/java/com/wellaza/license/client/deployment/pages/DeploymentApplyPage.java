package com.wellaza.license.client.deployment.pages;

import com.wellaza.license.client.IGSLU;
import com.wellaza.license.client.DialogTitle;
import com.wellaza.license.client.ui.ApplyPanel;
import com.wellaza.ui.wizard.page.WizardPage;

import javax.swing.JPanel;

/**
 * Wizard page for DialogTitle.DeploymentApply; its ApplyPanel is built lazily on the first getPanel
 * call.
 */
public final class DeploymentApplyPage extends WizardPage {
	public DeploymentApplyPage(IGSLU licenseClient) {
		super(DialogTitle.DeploymentApply);
		this.licenseClient = licenseClient;
	}

	private JPanel panel;
	private IGSLU licenseClient;

	@Override
	public JPanel getPanel() {
		// Creates the panel once and returns the same instance afterwards, so panel state survives
		// navigation.
		if (panel == null) {
			panel = new ApplyPanel(licenseClient);
		}
		return panel;
	}
}
