package com.wellaza.license.client.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The {@code ActionListener} for the {@code RetryButton}.
 */
class RetryListener implements ActionListener {

    /**
     * The panel whose retry is run. It is fixed when the listener is created.
     */
    final NetworkErrorPanel panel;

    /**
     * Instantiates a new retry listener.
     *
     * @param errorPanel the error panel
     */
    RetryListener(final NetworkErrorPanel errorPanel) {
        panel = errorPanel;
    }

    /**
     * Sends the button click on to the panel's retry step.
     */
    @Override
    public void actionPerformed(
    final ActionEvent evt) {
        panel.retry(evt);
    }

}
