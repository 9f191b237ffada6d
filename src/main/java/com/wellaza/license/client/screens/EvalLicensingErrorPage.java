/*
 * Final wizard page for LicenseMode.EvalLicensingError that shows a Result in a LicenseErrorPanel,
 * where the result may arrive before or after the panel exists.
 */
package com.wellaza.license.client.screens;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.panels.LicenseErrorPanel;
import com.wellaza.license.services.Result;

import javax.swing.JPanel;

public final class EvalLicensingErrorPage extends com.wellaza.ui.wizard.page.WizardPage {

	private JPanel panel;
	private Result result;
	private IGLU client;

	public EvalLicensingErrorPage(IGLU client) {
		super(LicenseMode.EvalLicensingError);
		this.client = client;
	}

	@Override
	public JPanel getPanel() {
		if (panel == null) {
			// Passes the result held at this moment, which is null if setResult has not yet run.
			panel = new LicenseErrorPanel(client, result);
		}
		return panel;
	}

	public void setResult(final Result result) {
		this.result = result;
		// Before the panel exists the result is only stored, and getPanel hands it over later.
		if (panel != null)
			((LicenseErrorPanel) panel).showResult(this.result);
	}

}
