/*
 * Sets the wizard result to Cancel when the user closes the dialog window; showDialog then returns
 * that code.
 */
package com.wellaza.license.client;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseListener extends WindowAdapter {

    final IGSLU owner;

    WindowCloseListener(IGSLU owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        owner.exitCode = ErrorCode.Cancel.getCode();
    }
}
