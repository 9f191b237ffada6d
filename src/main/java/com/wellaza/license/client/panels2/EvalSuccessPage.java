package com.wellaza.license.client.panels2;

import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.panels.EvalSuccessPanel;
import com.wellaza.ui.wizard.page.WizardPage;

import javax.swing.JPanel;

/**
 * Wizard page for LicenseMode.EvalSuccess; it displays an EvalSuccessPanel that is built from the
 * IGLU client the first time it is needed.
 */
public final class EvalSuccessPage extends WizardPage {
	private JPanel panel;
	private IGLU client;

    public EvalSuccessPage(IGLU client) {
        super(LicenseMode.EvalSuccess);
        this.client = client;
    }

    /* (non-Javadoc)
	 * @see com.wellaza.ui.wizard.page.WizardPage#getPanel()
	 */
	@Override
	public JPanel getPanel() {
		// Cached after first creation; the panel is not rebuilt when the page is shown again.
		if (panel == null) {
			panel = new EvalSuccessPanel(client);
		}
		return panel;
	}
}
