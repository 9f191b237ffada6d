package com.wellaza.license.client.page;

import com.wellaza.ui.wizard.page.WizardPage;
import com.wellaza.license.client.DialogTitle;
import com.wellaza.license.client.IGSLU;
import com.wellaza.license.client.ui.NetworkErrorPanel;

import javax.swing.JPanel;

/**
 * Error step shown for connectivity errors during deployment.
 */
public final class ConnectivityErrorStep extends WizardPage {

	/**
	 * Holds the single panel instance, built lazily on first request and reused afterwards.
	 */
	private JPanel panel;
	private IGSLU client;

	/**
	 * Constructs the error step.
	 *
	 * @param client the license client
	 */
	public ConnectivityErrorStep(IGSLU client) {
		super(DialogTitle.DeploymentConnectivityError);
		this.client = client;
	}

	/**
	 * Creates the panel for the error step.
	 *
	 * @return the panel
	 */
	@Override
	public JPanel getPanel() {
		// Only the first call builds the panel; later calls return the same instance, so it is
		// never rebuilt between visits.
		if (panel == null) panel = new NetworkErrorPanel(client);
		return panel;
	}

}
