package com.wellaza.license.client.panels2;

import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.panels.EvalConnectivityErrorPanel;
import com.wellaza.ui.wizard.page.WizardPage;

import javax.swing.JPanel;

/**
 * Wizard page for LicenseMode.EvalConnectivityError; it shows an EvalConnectivityErrorPanel that
 * is created from the IGLU client on first use.
 */
public final class EvalConnectivityErrorPage extends WizardPage {
	private JPanel panel;
	private IGLU client;

    public EvalConnectivityErrorPage(IGLU client) {
        super(LicenseMode.EvalConnectivityError);
        this.client = client;
    }

    /* (non-Javadoc)
	 * @see com.wellaza.ui.wizard.page.WizardPage#getPanel()
	 */
	@Override
	public JPanel getPanel() {
		// Only the first call builds the panel; later calls return the cached instance, so the
		// panel keeps its state.
		if (panel == null) {
			panel = new EvalConnectivityErrorPanel(client);
		}
		return panel;
	}
}
