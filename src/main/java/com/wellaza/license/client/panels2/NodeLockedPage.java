package com.wellaza.license.client.panels2;

import com.wellaza.license.client.DialogTitle;
import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.panels.NodeLockedPanel;
import com.wellaza.ui.wizard.page.WizardPage;

import javax.swing.JPanel;

/**
 * Wizard page for DialogTitle.NodeLocked; unlike most pages here, it passes refresh requests on to
 * its panel.
 */
public final class NodeLockedPage extends WizardPage{
	private JPanel panel;
	private IGLU client;

    public NodeLockedPage(IGLU client) {
        super(DialogTitle.NodeLocked);
        this.client = client;
    }

	/**
	 * Built once from the client and cached, so the same NodeLockedPanel is always returned.
	 */
	@Override
	public JPanel getPanel() {
		if (panel == null) {
			panel = new NodeLockedPanel(client);
		}
		return panel;
	}

	/**
	 * Does nothing before the panel has been built, because a panel created later already starts
	 * from the current state.
	 */
	@Override
	public void refresh() {
		if (panel != null) {
			((NodeLockedPanel)panel).refresh();
		}
	}
}
