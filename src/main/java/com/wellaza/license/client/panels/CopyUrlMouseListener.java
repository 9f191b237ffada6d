/*
 * Routes mouse clicks on an OfflineUrlPanel's copy link to its copyUrlToClipboard method. Other
 * mouse events keep MouseAdapter's empty defaults.
 */
package com.wellaza.license.client.panels;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CopyUrlMouseListener extends MouseAdapter
{	
	final OfflineUrlPanel panel;
	
	CopyUrlMouseListener(OfflineUrlPanel panel)
	{
		this.panel = panel;
	}
	
	public void mouseClicked(MouseEvent me)
	{
		panel.copyUrlToClipboard(me);
	}
}
