package com.wellaza.license.client.panels2;

import com.wellaza.license.client.DialogTitle;
import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.ui.LicensingErrorPanel;
import com.wellaza.ui.wizard.page.WizardPage;

import javax.swing.JPanel;

/**
 * Wizard page for DialogTitle.DeploymentLicensingError; it displays a
 * LicensingErrorPanel built from the shared IGLU client.
 */
public final class DeploymentLicensingErrorPage extends WizardPage {
	private JPanel panel;
	private IGLU client;

    public DeploymentLicensingErrorPage(IGLU client) {
        super(DialogTitle.DeploymentLicensingError);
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
			panel = new LicensingErrorPanel(client);
		}
		return panel;
	}
}
