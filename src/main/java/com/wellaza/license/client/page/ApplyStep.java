package com.wellaza.license.client.page;

import com.wellaza.ui.wizard.page.WizardPage;
import com.wellaza.license.client.DialogTitle;
import com.wellaza.license.client.IGSLU;
import com.wellaza.license.client.ui.ApplyPanel;

import javax.swing.JPanel;

/**
 * Deployment step that shows the panel for applying the license.
 */
public final class ApplyStep extends WizardPage {

    /**
     * Cached after the first getPanel call so every later call returns the same panel instance
     * and any input it holds survives navigation.
     */
    private JPanel panel;
    private IGSLU client;

    /**
     * Constructs the step and stores off a reference to the license client.
     *
     * @param client the license client
     */
    public ApplyStep(IGSLU client) {
        super(DialogTitle.DeploymentApply);
        this.client = client;
    }

    /**
     * Creates the specific panel for this step of the process on first use.
     *
     * @return the panel
     */
    @Override
    public JPanel getPanel() {
        // Lazy creation means the panel is only built when the wizard first asks for it, not when
        // the step is constructed.
        if (panel == null) {
            panel = new ApplyPanel(client);
        }
        return panel;
    }
}
