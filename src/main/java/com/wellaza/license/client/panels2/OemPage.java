package com.wellaza.license.client.panels2;

import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.panels.OemPanel;
import com.wellaza.ui.wizard.page.WizardPage;

import javax.swing.JPanel;

/**
 * Wizard page for LicenseMode.Oem, showing an OemPanel that is created lazily from the IGLU client
 * passed in.
 */
public final class OemPage extends WizardPage {
	private JPanel panel;
	private IGLU client;

    public OemPage(IGLU client) {
        super(LicenseMode.Oem);
        this.client = client;
    }

    /* (non-Javadoc)
	 * @see com.wellaza.ui.wizard.page.WizardPage#getPanel()
	 */
	@Override
	public JPanel getPanel() {
		// Created on first request and cached, so later calls return the same panel along with its
		// state.
		if (panel == null) {
			panel = new OemPanel(client);
		}
		return panel;
	}
}
