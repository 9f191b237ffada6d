package com.wellaza.license.client.screens;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseAction;
import com.wellaza.license.client.panels.NetworkErrorPanel;

import javax.swing.JPanel;

public final class EvalConnectivityErrorPage
		extends
			com.wellaza.ui.wizard.page.WizardPage {

	private JPanel panel;
	private IGLU client;

	public EvalConnectivityErrorPage(IGLU client) {
		super(LicenseAction.EvalConnectivityError);
		this.client = client;
	}

	@Override
	public JPanel getPanel() {
		if (panel == null) {
			panel = new NetworkErrorPanel(client);
		}
		return panel;
	}

}
