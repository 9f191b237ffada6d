/*
 * Forwards each action event to the WelcomePanel given at construction, through its onCancel
 * method.
 */
package com.wellaza.license.client.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WelcomeCancelListener implements ActionListener
{
	final WelcomePanel panel;
	
	WelcomeCancelListener(WelcomePanel panel)
	{
		this.panel = panel;
	}
	
	public void actionPerformed(ActionEvent ev)
	{
		panel.onCancel(ev);
	}
}
