/*
 * When the window is closing, stores the Cancel code (1) as its IGLU owner's exitCode.
 */
package com.wellaza.license.client;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class CloseListener extends WindowAdapter
{
    final IGLU owner;

    CloseListener(IGLU owner)
    {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent e)
    {
        this.owner.exitCode = ErrorCode.Cancel.getCode();
    }
}
