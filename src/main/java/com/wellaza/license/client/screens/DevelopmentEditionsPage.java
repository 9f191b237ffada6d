/*
 * Wizard page for LicenseMode.DevelopmentEditions whose ComponentEditionPanel is built lazily and
 * asked to load editions each time the page is about to show.
 */
package com.wellaza.license.client.screens;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.panels.ComponentEditionPanel;

import javax.swing.JPanel;

public class DevelopmentEditionsPage extends com.wellaza.ui.wizard.page.WizardPage {

	private JPanel panel;
	private IGLU client;

	public DevelopmentEditionsPage(IGLU client) {
		super(LicenseMode.DevelopmentEditions);
		this.client = client;
	}

	@Override
	public JPanel getPanel() {
		if (panel == null) {
			panel = new ComponentEditionPanel(client);
		}
		return panel;
	}

	/**
	 * Going through getPanel creates the panel first if needed, and the cast holds because only
	 * getPanel assigns it.
	 */
	@Override
	public void onBeforeShow() {
		((ComponentEditionPanel) getPanel()).loadEditions();
	}

}
