package com.wellaza.license.client.page;

import com.wellaza.ui.wizard.page.WizardPage;
import com.wellaza.license.client.DialogTitle;
import com.wellaza.license.client.IGSLU;
import com.wellaza.license.client.ui.LicensingErrorPanel;

import javax.swing.JPanel;

/**
 * Error step shown for licensing errors during deployment.
 */
public final class LicensingErrorStep extends WizardPage {

	/**
	 * Null until getPanel first runs, then reused for every later request.
	 */
	private JPanel panel;
	private IGSLU client;

	/**
	 * Constructs the error step
	 *
	 * @param client the license client
	 */
	public LicensingErrorStep(IGSLU client) {
		super(DialogTitle.DeploymentLicensingError);
		this.client = client;
	}

	/**
	 * Creates the panel to display.
	 *
	 * @return the panel
	 */
	@Override
	public JPanel getPanel() {
		// Builds the panel once; repeated calls return the same instance rather than constructing
		// a new one.
		if (panel == null) panel = new LicensingErrorPanel(client);
		return panel;
	}

}
