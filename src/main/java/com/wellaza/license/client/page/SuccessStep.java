package com.wellaza.license.client.page;

import com.wellaza.ui.wizard.page.WizardPage;
import com.wellaza.license.client.DialogTitle;
import com.wellaza.license.client.IGSLU;
import com.wellaza.license.client.ui.SuccessPanel;

import javax.swing.JPanel;

/**
 * If the deployment succeeded, the program displays this step.
 */
public final class SuccessStep extends WizardPage {

	/**
	 * Null until first requested; afterwards the same panel is returned every time.
	 */
	private JPanel panel;
	private IGSLU client;

	/**
	 * Constructs the success step.
	 *
	 * @param client the license client
	 */
	public SuccessStep(IGSLU client) {
		super(DialogTitle.DeploymentSuccess);
		this.client = client;
	}

	/**
	 * Creates the panel for the step.
	 *
	 * @return the panel
	 */
	@Override
	public JPanel getPanel() {
		// Only the first call constructs the panel; later calls reuse that instance.
		if (panel == null) panel = new SuccessPanel(client);
		return panel;
	}

}
