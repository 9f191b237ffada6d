package com.wellaza.license.client.panels2;

import com.wellaza.license.client.DialogTitle;
import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.ui.ManualDeploymentPanel;
import com.wellaza.ui.wizard.page.WizardPage;

import javax.swing.JPanel;

/**
 * Wizard page for DialogTitle.DeploymentManual; it wraps a ManualDeploymentPanel that is created
 * on demand from the IGLU client.
 */
public final class DeploymentManualPage extends WizardPage {
	private JPanel panel;
	private IGLU client;

    public DeploymentManualPage(IGLU client) {
        super(DialogTitle.DeploymentManual);
        this.client = client;
    }

    /* (non-Javadoc)
	 * @see com.wellaza.ui.wizard.page.WizardPage#getPanel()
	 */
	@Override
	public JPanel getPanel() {
		// Cached after first creation, so anything typed into the manual panel survives when the
		// user goes back and forth.
		if (panel == null) {
			panel = new ManualDeploymentPanel(client);
		}
		return panel;
	}
}
