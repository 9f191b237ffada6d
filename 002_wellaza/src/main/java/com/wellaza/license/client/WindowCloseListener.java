package com.wellaza.license.client;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window adapter which records the cancel exit code
 * when the window is closing.
 */
class WindowCloseListener extends WindowAdapter {
  /**
   * Records the cancel code on close, so the exit status reflects that the user canceled.
   */
  final IGLU owner;

  WindowCloseListener(IGLU owner){
    this.owner = owner;
  }

  @Override
  public void windowClosing( WindowEvent e )
  {     
    // Only the code is set here. What happens to the window afterwards depends on its default
    // close operation.
    owner.exitCode = LicenseStep.Cancel.getCode();
  }
}
