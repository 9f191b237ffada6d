package com.wellaza.license.client.page;

import com.wellaza.ui.wizard.page.WizardPage;
import com.wellaza.license.client.DialogTitle;
import com.wellaza.license.client.IGSLU;
import com.wellaza.license.client.ui.ManualDeploymentPanel;

import javax.swing.JPanel;

/**
 * The step displayed for manual deployment of the licenses.
 */
public final class ManualStep extends WizardPage {

	/**
	 * Null until the wizard first requests the panel, then kept for reuse.
	 */
	private JPanel panel;
	private IGSLU client;

	/**
	 * Constructs the step.
	 *
	 * @param client the license client
	 */
	public ManualStep(IGSLU client) {
		super(DialogTitle.DeploymentManual);
		this.client = client;
	}

	/**
	 * Creates the panel for the step.
	 *
	 * @return the panel
	 */
	@Override
	public JPanel getPanel() {
		// The panel is built once and shared across visits, so its state persists while the step
		// lives.
		if (panel == null) panel = new ManualDeploymentPanel(client);
		return panel;
	}

	/**
	 * Shows the hardware key of the current solution and access key on every visit.
	 */
	@Override
	public void onBeforeShow() {
		((ManualDeploymentPanel) getPanel()).refresh();
	}

}
