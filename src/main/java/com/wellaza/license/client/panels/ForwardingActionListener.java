/*
 * Passes every action event it receives to the OfflineLcfPanel given at construction, through that
 * panel's handleAction method.
 */
package com.wellaza.license.client.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener implements ActionListener
{
	final OfflineLcfPanel handler;
	
	ForwardingActionListener(OfflineLcfPanel handler)
	{
		this.handler = handler;
	}
	
	public void actionPerformed(ActionEvent ev)
	{
		handler.handleAction(ev);
	}
}
