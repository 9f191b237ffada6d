package com.wellaza.license.client.panels2;

import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.panels.EvalManualPanel;
import com.wellaza.ui.wizard.page.WizardPage;

import javax.swing.JPanel;

/**
 * Wizard page for LicenseMode.EvalManual, wrapping an EvalManualPanel that is created lazily from
 * the IGLU client.
 */
public final class EvalManualPage extends WizardPage {
	private JPanel panel;
	private IGLU client;

    public EvalManualPage(IGLU client) {
        super(LicenseMode.EvalManual);
        this.client = client;
    }

    /* (non-Javadoc)
	 * @see com.wellaza.ui.wizard.page.WizardPage#getPanel()
	 */
	@Override
	public JPanel getPanel() {
		// Built once on first call and then reused, so the user's manual entries persist between
		// visits to the page.
		if (panel == null) {
			panel = new EvalManualPanel(client);
		}
		return panel;
	}
}
