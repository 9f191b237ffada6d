package com.wellaza.license.client.panels2;

import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.panels.DeploymentChoicePanel;
import com.wellaza.ui.wizard.page.WizardPage;

import javax.swing.JPanel;

/**
 * Wizard page for LicenseMode.Deployment, showing a DeploymentChoicePanel bound to the IGLU client
 * passed in at construction.
 */
public final class DeploymentPage extends WizardPage {
	private JPanel panel;
	private IGLU client;

    public DeploymentPage(IGLU client) {
        super(LicenseMode.Deployment);
        this.client = client;
    }

    /* (non-Javadoc)
	 * @see com.wellaza.ui.wizard.page.WizardPage#getPanel()
	 */
	@Override
	public JPanel getPanel() {
		// Lazy creation keeps the panel out of memory until needed, and caching keeps the user's
		// choice when the page is revisited.
		if (panel == null) {
			panel = new DeploymentChoicePanel(client);
		}
		return panel;
	}
}
