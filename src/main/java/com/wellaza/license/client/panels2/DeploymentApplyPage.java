package com.wellaza.license.client.panels2;

import com.wellaza.license.client.DialogTitle;
import com.wellaza.license.client.IGLU;
import com.wellaza.ui.wizard.page.WizardPage;

import javax.swing.JPanel;

/**
 * Wizard page for DialogTitle.DeploymentApply; it builds its panel from the shared IGLU client only
 * when the page is first shown.
 */
public final class DeploymentApplyPage extends WizardPage {
	private JPanel panel;
	private IGLU client;

    public DeploymentApplyPage(IGLU client) {
        super(DialogTitle.DeploymentApply);
        this.client = client;
    }

    /* (non-Javadoc)
	 * @see com.wellaza.ui.wizard.page.WizardPage#getPanel()
	 */
	@Override
	public JPanel getPanel() {
		// Created lazily and cached, so every call returns the same panel and any state the user
		// entered is kept.
		if (panel == null) {
			panel = new com.wellaza.license.client.ui.ApplyPanel(client);
		}
		return panel;
	}
}
