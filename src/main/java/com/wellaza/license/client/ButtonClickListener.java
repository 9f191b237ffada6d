/*
 * Mouse listener bound to one page key: each click asks the owning IGLU to show that page, passing
 * false and 0.
 */
package com.wellaza.license.client;

import com.wellaza.license.nav.PageKey;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonClickListener extends MouseAdapter {
  final PageKey action;
  final IGLU owner;

  ButtonClickListener(IGLU owner,PageKey action){
    this.owner = owner;
    this.action = action;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
     owner.showPage(action,false,0);
  }
}
