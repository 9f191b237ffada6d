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
    private WizardPage previous;
    final private PageKey key;
    
    public WizardPage(PageKey key) {
        this.key = key;
    }
    
    abstract public JPanel getPanel();
    
    final public WizardPage getPrevious() {
        return this.previous;
    }
    
    /**
     * Links the previous page, unless that page already leads back to this one, which would make
     * the breadcrumb chain loop forever.
     */
    final public void setPrevious(WizardPage previous) {
        for (WizardPage link = previous; link != null; link = link.getPrevious()) {
            if (link == this) {
                return;
            }
        }
        this.previous = previous;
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
