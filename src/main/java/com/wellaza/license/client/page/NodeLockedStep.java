package com.wellaza.license.client.page;

import com.wellaza.ui.wizard.page.WizardPage;
import com.wellaza.license.client.DialogTitle;
import com.wellaza.license.client.IGSLU;
import com.wellaza.license.client.deployment.NodeLockedPanel;

import javax.swing.JPanel;

/**
 * Step shown for node-locked licensing.
 */
public final class NodeLockedStep extends WizardPage {

	/**
	 * Always holds a NodeLockedPanel once set, which the cast in onHide depends on.
	 */
	private JPanel panel;
	private IGSLU client;

	/**
	 * Constructs the step.
	 *
	 * @param client the license client
	 */
	public NodeLockedStep(IGSLU client) {
		super(DialogTitle.NodeLocked);
		this.client = client;
	}

	/**
	 * Creates the panel.
	 *
	 * @return the panel
	 */
	@Override
	public JPanel getPanel() {
		// Built once and reused, so input entered earlier is still there when the step is shown
		// again.
		if (panel == null) panel = new NodeLockedPanel(client);
		return panel;
	}

	/**
	 * When the page is hidden, this method is called. It lets the panel,
	 * if it was created, commit its current input.
	 */
	@Override
	public void onHide() {
		// If the step was never shown, no panel exists and there is no input to commit, so nothing
		// happens.
		if (panel != null) ((NodeLockedPanel) panel).commit();
	}

}
