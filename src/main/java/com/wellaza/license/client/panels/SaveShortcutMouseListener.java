/*
 * Forwards mouse clicks on the save link to OfflineUrlPanel.saveUrlShortcut; other mouse events do
 * nothing.
 */
package com.wellaza.license.client.panels;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SaveShortcutMouseListener extends MouseAdapter
{
	final OfflineUrlPanel panel;
	
	SaveShortcutMouseListener(OfflineUrlPanel panel)
	{
		this.panel = panel;
	}
	
	public void mouseClicked(MouseEvent me)
	{
		this.panel.saveUrlShortcut(me);
	}
}
