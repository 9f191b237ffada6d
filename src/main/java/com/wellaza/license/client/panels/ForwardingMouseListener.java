/*
 * Forwards mouse clicks to OfflineLcfPanel.handleMouse. Presses, releases and motion keep
 * MouseAdapter's empty defaults.
 */
package com.wellaza.license.client.panels;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ForwardingMouseListener extends MouseAdapter
{
	final OfflineLcfPanel handler;
	
	ForwardingMouseListener(OfflineLcfPanel handler)
	{
		this.handler = handler;
	}
	
	public void mouseClicked(MouseEvent e) 
	{
		handler.handleMouse(e);
	}
}
