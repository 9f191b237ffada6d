/*
 * Forwards each action event to the WelcomePanel given at construction, through its onNext method.
 */
package com.wellaza.license.client.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WelcomeNextListener implements ActionListener 
{
	final WelcomePanel panel;
	
	WelcomeNextListener(WelcomePanel panel)
	{
		this.panel = panel;
	}
	
	public void actionPerformed(ActionEvent ev)
	{
		panel.onNext(ev);
	}
}
