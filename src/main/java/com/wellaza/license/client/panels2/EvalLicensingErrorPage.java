/*
 * Wizard page for LicenseMode.EvalLicensingError that shows the latest Result in a
 * LicenseErrorPanel. The panel is built lazily with whatever result is stored at that moment;
 * after that, setResult pushes each new result straight to it through showResult.
 */
package com.wellaza.license.client.panels2;

import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.panels.LicenseErrorPanel;
import com.wellaza.license.services.Result;
import com.wellaza.ui.wizard.page.WizardPage;

import javax.swing.JPanel;

public final class EvalLicensingErrorPage extends WizardPage {
	private Result result;
	private JPanel panel;
	private IGLU client;

    public EvalLicensingErrorPage(IGLU client) {
        super(LicenseMode.EvalLicensingError);
        this.client = client;
    }

    /* (non-Javadoc)
	 * @see com.wellaza.ui.wizard.page.WizardPage#getPanel()
	 */
	@Override
	public JPanel getPanel() {
		if (panel == null) {
			panel = new LicenseErrorPanel(client, result);
		}
		return panel;
	}

	/**
	 * @param result the result to set
	 */
	public void setResult(Result result) {
		this.result = result;
		// Before the panel exists, storing the result is enough, because getPanel passes it to the
		// constructor.
		if (panel != null) {
		    ((LicenseErrorPanel)panel).showResult(this.result);
		}
	}
}
