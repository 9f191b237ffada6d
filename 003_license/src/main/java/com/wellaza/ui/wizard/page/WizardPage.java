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
    
    final public void setNext(WizardPage next) {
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
