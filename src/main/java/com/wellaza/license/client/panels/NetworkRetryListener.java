/*
 * Holds the error panel it was built with and hands each action event, unchanged, to that panel.
 */
package com.wellaza.license.client.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Connects the Retry button to EvalConnectivityErrorPanel.onRetry.
 */
class NetworkRetryListener implements ActionListener
{
	final EvalConnectivityErrorPanel panel;
	
	NetworkRetryListener(EvalConnectivityErrorPanel panel)
	{
		this.panel = panel;
	}
	
	public void actionPerformed(ActionEvent ev)
	{
		panel.onRetry(ev);
	}
}
