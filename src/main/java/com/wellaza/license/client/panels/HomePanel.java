/*
 * Lays out a bordered card with a directions label from the plu bundle above three fixed-width
 * image buttons, evaluation first. Each button's listener is constructed with this panel. Each
 * handler calls showPage with true and 0, so the three choices differ only in the LicenseMode
 * passed.
 */
package com.wellaza.license.client.panels;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseMode;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

/**
 * Start screen where the user chooses the evaluation, development or deployment path.
 */
public class HomePanel extends JPanel {

    /**
     * Final, so every handler forwards to the IGLU passed to the constructor.
     */
    private final IGLU license;

    private JButton developmentButton;
    private JButton deploymentButton;
    private JPanel contentPanel;
    private JLabel directionsLabel;
    private JButton evaluationButton;

    public HomePanel(IGLU license) {
        this.license = license;
        initComponents();
    }

    private void initComponents() {
        contentPanel = new JPanel();
        directionsLabel = new JLabel();
        evaluationButton = new JButton();
        developmentButton = new JButton();
        deploymentButton = new JButton();

        setBackground(new Color(255, 255, 255));
        contentPanel.setBackground(new Color(255, 255, 255));
        contentPanel.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));

        // Style 0 is Font.PLAIN.
        directionsLabel.setFont(new Font("Tahoma", 0, 15)); // NOI18N
        directionsLabel.setForeground(new Color(51, 51, 51));

        // A missing bundle or HomeDirections key throws MissingResourceException and aborts
        // construction.
        ResourceBundle bundle = ResourceBundle.getBundle("com/wellaza/license/client/resources/plu");

        directionsLabel.setText(bundle.getString("HomeDirections"));
        evaluationButton.setBackground(new Color(255, 255, 255));
        evaluationButton.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        // A missing image makes getResource return null, and ImageIcon then throws a
        // NullPointerException.
        evaluationButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-main-btn-evaluation.png"))); // NOI18N
        evaluationButton.setIconTextGap(0);
        evaluationButton.addActionListener(new EvaluationListener(this));

        developmentButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-main-btn-development.png"))); // NOI18N
        developmentButton.addActionListener(new DevelopmentListener(this));

        deploymentButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-main-btn-deployment.png"))); // NOI18N
        deploymentButton.addActionListener(new DeploymentListener(this));

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        // The label row needs a container gap, 471 and at least 17, which is more than a 352-wide
        // button plus its gaps, so the label sets the card's width. Vertically the minimum is the
        // label plus gap, then 32 + 3 × 63 + 2 × 18 + 38 = 295.
        contentPanel.setLayout(contentPanelLayout);
        // The label row is right-aligned with a 17-pixel minimum trailing gap; the buttons are
        // fixed at 352 wide on the left.
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(directionsLabel, GroupLayout.PREFERRED_SIZE, 471, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(17, Short.MAX_VALUE))
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(developmentButton, GroupLayout.PREFERRED_SIZE, 352, GroupLayout.PREFERRED_SIZE)
                .addComponent(deploymentButton, GroupLayout.PREFERRED_SIZE, 352, GroupLayout.PREFERRED_SIZE)
                .addComponent(evaluationButton, GroupLayout.PREFERRED_SIZE, 352, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // The gap above the buttons stretches from 32, and the fixed 38 bottom gap keeps the
        // buttons above the panel edge.
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(directionsLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 32, Short.MAX_VALUE)
                .addComponent(evaluationButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(developmentButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(deploymentButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
                .addGap(38, 38, 38)));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The card keeps its preferred width and the trailing gap absorbs extra width, so a wider
        // panel leaves the card on the left. Vertically, the card stretches to fill.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap()));
    }

    final void onEvaluationClick(ActionEvent evt) {
        license.showPage(LicenseMode.Eval, true, 0);
    }

    /**
     * Passes true, where the retry button on the connection error card opens the same login mode
     * with false.
     */
    final void onDevelopmentClick(ActionEvent evt) {
        license.showPage(LicenseMode.DevelopmentLogin, true, 0);
    }

    /**
     * Opens the deployment page, where node-locked or OEM licensing is chosen.
     */
    final void onDeploymentClick(ActionEvent evt) {
        license.showPage(LicenseMode.Deployment, true, 0);
    }
}
