/*
 * Forwards each action event to the OfflineUrlPanel given at construction, through its onNext
 * method.
 */
package com.wellaza.license.client.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OfflineUrlNextListener implements ActionListener 
{
	final OfflineUrlPanel panel;
	
	OfflineUrlNextListener(OfflineUrlPanel panel)
	{
		this.panel = panel;
	}
	
	public void actionPerformed(ActionEvent ev)
	{
		panel.onNext(ev);
	}
}
