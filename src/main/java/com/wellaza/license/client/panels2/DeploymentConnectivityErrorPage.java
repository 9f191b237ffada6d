package com.wellaza.license.client.panels2;

import com.wellaza.license.client.DialogTitle;
import com.wellaza.license.client.IGLU;
import com.wellaza.ui.wizard.page.WizardPage;

import javax.swing.JPanel;

/**
 * Wizard page for DialogTitle.DeploymentConnectivityError; it reuses the general NetworkErrorPanel
 * from the panels package rather than a deployment-specific panel.
 */
public final class DeploymentConnectivityErrorPage extends WizardPage {
	private JPanel panel;
	private IGLU client;

    public DeploymentConnectivityErrorPage(IGLU client) {
        super(DialogTitle.DeploymentConnectivityError);
        this.client = client;
    }

    /* (non-Javadoc)
	 * @see com.wellaza.ui.wizard.page.WizardPage#getPanel()
	 */
	@Override
	public JPanel getPanel() {
		// Built once on first request and then cached, so the wizard always gets the same panel
		// instance.
		if (panel == null) {
			panel = new com.wellaza.license.client.panels.NetworkErrorPanel(client);
		}
		return panel;
	}
}
