package com.wellaza.license.client.panels2;

import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.panels.EvalApplyPanel;
import com.wellaza.ui.wizard.page.WizardPage;

import javax.swing.JPanel;

/**
 * Wizard page for LicenseMode.EvalApply, holding one EvalApplyPanel that is built lazily from the
 * IGLU client passed in.
 */
public final class EvalApplyPage extends WizardPage {
	private JPanel panel;
	private IGLU client;

    public EvalApplyPage(IGLU client) {
        super(LicenseMode.EvalApply);
        this.client = client;
    }

    /* (non-Javadoc)
	 * @see com.wellaza.ui.wizard.page.WizardPage#getPanel()
	 */
	@Override
	public JPanel getPanel() {
		// Lazily created and cached, so repeated calls always return one panel and keep its state.
		if (panel == null) {
			panel = new EvalApplyPanel(client);
		}
		return panel;
	}
}
