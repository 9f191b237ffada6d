package com.wellaza.license.client.panels2;

import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.PLU;
import com.wellaza.license.client.panels.DeploymentLicensingErrorPanel;
import com.wellaza.ui.wizard.page.WizardPage;

import javax.swing.JPanel;

/**
 * Wizard page for LicenseMode.DeploymentLicensingError; it displays a
 * DeploymentLicensingErrorPanel built from the shared PLU client.
 */
public final class DeploymentLicensingErrorPage extends WizardPage {
	private JPanel panel;
	private PLU client;

    public DeploymentLicensingErrorPage(PLU client) {
        super(LicenseMode.DeploymentLicensingError);
        this.client = client;
    }

    /* (non-Javadoc)
	 * @see com.wellaza.ui.wizard.page.WizardPage#getPanel()
	 */
	@Override
	public JPanel getPanel() {
		// Created on first call only; later calls return the cached panel, so it is built with the
		// client as it stood at that time.
		if (panel == null) {
			panel = new DeploymentLicensingErrorPanel(client);
		}
		return panel;
	}
}
