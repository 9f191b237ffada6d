package com.wellaza.license.client.panels;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Connects selection changes in the license list to LicensePanel.updateDetails.
 */
class LicenseSelectionListener implements ListSelectionListener
{
	final LicensePanel panel;
	
	LicenseSelectionListener(LicensePanel panel)
	{
		this.panel = panel;
	}
	
	public void valueChanged(ListSelectionEvent ev)
	{
		// Runs for every event, adjusting ones included, so details may refresh more than once per
		// click.
		panel.updateDetails();
	}
}
