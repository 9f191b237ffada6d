package com.wellaza.license.client.panels2;

import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.panels.EvalRequestPanel;
import com.wellaza.ui.wizard.page.WizardPage;

import javax.swing.JPanel;

/**
 * Wizard page for LicenseMode.Eval, showing an EvalRequestPanel that is built on demand from the
 * shared IGLU client.
 */
public final class EvalPage extends WizardPage {
	private JPanel panel;
	private IGLU client;

    public EvalPage(IGLU client) {
        super(LicenseMode.Eval);
        this.client = client;
    }

    /* (non-Javadoc)
	 * @see com.wellaza.ui.wizard.page.WizardPage#getPanel()
	 */
	@Override
	public JPanel getPanel() {
		// Created once on first request and cached, so the same panel is always returned after
		// that.
		if (panel == null) {
			panel = new EvalRequestPanel(client);
		}
		return panel;
	}
}
