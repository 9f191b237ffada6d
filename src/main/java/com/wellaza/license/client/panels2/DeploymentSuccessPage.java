package com.wellaza.license.client.panels2;

import com.wellaza.license.client.DialogTitle;
import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.ui.SuccessPanel;
import com.wellaza.ui.wizard.page.WizardPage;

import javax.swing.JPanel;

/**
 * Wizard page for DialogTitle.DeploymentSuccess; it shows a SuccessPanel built from the
 * IGLU client the first time it is needed.
 */
public final class DeploymentSuccessPage extends WizardPage {
	private JPanel panel;
	private IGLU client;

    public DeploymentSuccessPage(IGLU client) {
        super(DialogTitle.DeploymentSuccess);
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
			panel = new SuccessPanel(client);
		}
		return panel;
	}
}
