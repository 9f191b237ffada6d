package com.wellaza.license.client.deployment.pages;

import com.wellaza.license.client.IGSLU;
import com.wellaza.license.client.DialogTitle;
import com.wellaza.license.client.deployment.NodeLockedPanel;
import com.wellaza.ui.wizard.page.WizardPage;

import javax.swing.JPanel;

/**
 * Wizard page for DialogTitle.NodeLocked; the panel is built lazily and keeps the entered values
 * between visits.
 */
public final class NodeLockedPage extends WizardPage {
	public NodeLockedPage(IGSLU licenseClient) {
		super(DialogTitle.NodeLocked);
		this.licenseClient = licenseClient;
	}

	private JPanel panel;
	private IGSLU licenseClient;

	@Override
	public JPanel getPanel() {
		if (panel == null) {
			panel = new NodeLockedPanel(licenseClient);
		}
		return panel;
	}

	@Override
	public void refresh() {
		// Refresh before the first getPanel call does nothing; the cast holds because getPanel
		// only ever stores a NodeLockedPanel.
		if (panel != null) {
			((NodeLockedPanel) panel).refresh();
		}
	}
}
