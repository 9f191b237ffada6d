package com.wellaza.license.client.panels2;

import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.panels.HomePanel;
import com.wellaza.ui.wizard.page.WizardPage;

import javax.swing.JPanel;

/**
 * Wizard page for LicenseMode.Home, showing a HomePanel that is created on demand from the shared
 * IGLU client.
 */
public final class HomePage extends WizardPage {
	private JPanel panel;
	private IGLU client;

    public HomePage(IGLU client) {
        super(LicenseMode.Home);
        this.client = client;
    }

    /* (non-Javadoc)
	 * @see com.wellaza.ui.wizard.page.WizardPage#getPanel()
	 */
	@Override
	public JPanel getPanel() {
		// Lazy creation followed by caching means every call returns the same HomePanel instance.
		if (panel == null) {
			panel = new HomePanel(client);
		}
		return panel;
	}
}
