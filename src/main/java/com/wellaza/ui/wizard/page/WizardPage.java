package com.wellaza.ui.wizard.page;

import com.wellaza.license.nav.PageKey;

import javax.swing.JPanel;

/**
 * A wizard page plus a link to the page reached before it, which forms the breadcrumb chain.
 */
public abstract class WizardPage {

    /**
     * Previous page in the breadcrumb chain; null ends the chain.
     */
    private WizardPage next;
    final private PageKey key;
    
    public WizardPage(PageKey key) {
        this.key = key;
    }
    
    abstract public JPanel getPanel();
    
    final public WizardPage getNext() {
        return this.next;
    }
    
    /**
     * Links the previous page, unless that page already leads back to this one, which would make
     * the breadcrumb chain loop forever.
     */
    final public void setNext(WizardPage next) {
        for (WizardPage link = next; link != null; link = link.getNext()) {
            if (link == this) {
                return;
            }
        }
        this.next = next;
    }
    
    final public PageKey getKey() {
        return this.key;
    }
    
    public void onHide() {
    }

    public void onBeforeShow() {
    }

    public void onAfterShow() {
    }

    public void refresh() {
    }

}
