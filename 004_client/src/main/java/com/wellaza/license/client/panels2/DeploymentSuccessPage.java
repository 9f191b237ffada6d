package com.wellaza.license.client.panels2;

import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.PLU;
import com.wellaza.license.client.panels.DeploymentSuccessPanel;
import com.wellaza.ui.wizard.page.WizardPage;

import javax.swing.JPanel;

/**
 * Wizard page for LicenseMode.DeploymentSuccess; it shows a DeploymentSuccessPanel built from the
 * PLU client the first time it is needed.
 */
public final class DeploymentSuccessPage extends WizardPage {
	private JPanel panel;
	private PLU client;

    public DeploymentSuccessPage(PLU client) {
        super(LicenseMode.DeploymentSuccess);
        this.client = client;
    }

    /* (non-Javadoc)
	 * @see com.wellaza.ui.wizard.page.WizardPage#getPanel()
	 */
	@Override
	public JPanel getPanel() {
		// Built once and reused; the panel is not rebuilt if the client changes after the page is
		// first displayed.
		if (panel == null) {
			panel = new DeploymentSuccessPanel(client);
		}
		return panel;
	}
}
