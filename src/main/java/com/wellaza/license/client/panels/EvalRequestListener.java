/*
 * Forwards every action event to the EvalRequestPanel given at construction, by calling its
 * onRequestEval method.
 */
package com.wellaza.license.client.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EvalRequestListener implements ActionListener
{
	final EvalRequestPanel panel;
	
	EvalRequestListener(EvalRequestPanel panel)
	{
		this.panel = panel;
	}
	
	public void actionPerformed(ActionEvent ev)
	{
		panel.onRequestEval(ev);
	}
}
