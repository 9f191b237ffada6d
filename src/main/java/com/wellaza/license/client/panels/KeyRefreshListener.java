/*
 * Calls OfflineLcfPanel.handleKey for pressed, typed and released events alike. One character
 * keystroke therefore triggers it three times.
 */
package com.wellaza.license.client.panels;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class KeyRefreshListener implements KeyListener 
{
	final OfflineLcfPanel handler;
	
	KeyRefreshListener(OfflineLcfPanel handler)
	{
		this.handler = handler;
	}
	
	public void keyTyped(KeyEvent e) { handler.handleKey(); }

	public void keyReleased(KeyEvent e) { handler.handleKey(); }

	public void keyPressed(KeyEvent e) { handler.handleKey(); }	
}
