/*
 * Routes each Retry click to NetworkErrorPanel.retry, which hands the panel itself to
 * IGLU.activateSolution.
 */
package com.wellaza.license.client.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RetryActionListener implements ActionListener {

	final NetworkErrorPanel owner;

	RetryActionListener(NetworkErrorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.owner.retry(e);
	}

}
