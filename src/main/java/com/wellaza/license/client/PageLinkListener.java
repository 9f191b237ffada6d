/*
 * Makes a breadcrumb label clickable: a click shows the page under the stored key, and because
 * showPage gets false, the page's previous link is left unchanged.
 */
package com.wellaza.license.client;

import com.wellaza.license.nav.PageKey;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PageLinkListener extends MouseAdapter {

    final PageKey page;

    final IGSLU owner;

    PageLinkListener(IGSLU owner, final PageKey page) {
        this.owner = owner;
        this.page = page;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        owner.showPage(page, false, 0);
    }
}
