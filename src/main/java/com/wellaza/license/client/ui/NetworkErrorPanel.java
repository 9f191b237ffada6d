/*
 * Swing panel shown when licensing cannot reach the network. It holds directions, a recommendation
 * heading and text, and retry and license-manually buttons. initComponents builds everything once
 * from the plu resource bundle and classpath images, and no method here changes the texts
 * afterwards. The retry listener hands this panel to the client's activateSolution. The manual
 * listener asks the client to show the DeploymentManual page. The client given to the constructor
 * is the only outside state the panel keeps.
 */
package com.wellaza.license.client.ui;

import com.wellaza.license.client.DialogTitle;
import com.wellaza.license.client.IGSLU;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The panel for users whose network connectivity prevents licensing.
 *
 */
public class NetworkErrorPanel extends JPanel {
    /**
     * Deployment client used by both button actions.
     */
    private IGSLU license;
    private JPanel contentPanel;
    private JLabel directionsLabel;
    private JButton manualButton;
    /**
     * Heading above the recommendation, filled from the RecommendationTitle key.
     */
    private JLabel titleLabel;
    private JLabel recommendationLabel;
    private JButton retryButton;

    /**
     * Creates new form NetworkErrorPanel.
     * @param deployment the deployment client
     */
    public NetworkErrorPanel(final IGSLU deployment) {
        this.license = deployment;

        // No text depends on the client, so construction ends once the widgets are built.
        initComponents();
    }

    private void initComponents() {

        contentPanel = new javax.swing.JPanel();
        directionsLabel = new javax.swing.JLabel();
        titleLabel = new javax.swing.JLabel();
        recommendationLabel = new javax.swing.JLabel();
        retryButton = new javax.swing.JButton();
        manualButton = new javax.swing.JButton();

        this.setBackground(new java.awt.Color(255, 255, 255));
                        contentPanel.setBackground(new java.awt.Color(255, 255,
                        255));
                        contentPanel.setBorder(javax.swing.BorderFactory
                        .createLineBorder(new java.awt.Color(168, 166, 153)));

                        directionsLabel.setFont(new java.awt.Font("Tahoma", 0,
                        15)); // NOI18N
                        directionsLabel.setForeground(new java.awt.Color(51,
                        51, 51));
                        // Keys read from this bundle must exist, or getString throws
                        // MissingResourceException and construction fails.
                        java.util.ResourceBundle bundle =
                        ResourceBundle.getBundle(
                        "com/wellaza/license/client/resources/plu");
                        directionsLabel
                        .setText(bundle
                        .getString("NetworkConnectivityErrorDirections"));

                        titleLabel.setFont(new java.awt.Font("Tahoma", 0, 18));
                                        titleLabel.setForeground(
                                        new java.awt.Color(153, 0, 0));
                                                        titleLabel
                                                        .setText(bundle.getString(
                                                                        "RecommendationTitle"));

                                                        recommendationLabel
                                                        .setFont(new java.awt.Font(
                                                                        "Tahoma", 0,
                                                                        15)); // NOI18N
                                                        recommendationLabel
                        .setForeground(new java.awt.Color(51, 51, 51));
                        recommendationLabel
                        .setText(bundle.getString(
                        "NetworkConnectivityRecommendation"));
                        // Keeps the text at the top of the label when the label is taller than its
                        // text.
                        recommendationLabel.setVerticalAlignment(
                        SwingConstants.TOP);

                        // The icon is loaded from the classpath; a missing file makes getResource
                        // return null, which ImageIcon's URL constructor cannot accept.
                        retryButton
                        .setIcon(new ImageIcon(getClass().getResource(
                        "/com/wellaza/license/client/resources/" +
                        "plu-btn-retry.png"))); // NOI18N
                        // The command text comes from the bundle; retry below does not read the
                        // event.
                        retryButton.setActionCommand(
                        bundle.getString("Retry"));
                        // Clicks go through RetryListener to retry below.
                        retryButton.addActionListener(
                        new RetryListener(this));

                        manualButton
                        .setIcon(new ImageIcon(getClass().getResource(
                        "/com/wellaza/license/client/resources/" +
                        "plu-btn-license-manually.png"))); // NOI18N
                        // Clicks go through ManualLicenseListener to licenseManually below.
                        manualButton.addActionListener(
                        new ManualLicenseListener(this));

                        javax.swing.GroupLayout contentPanelLayout =
                        new javax.swing.GroupLayout(contentPanel);
                        contentPanel.setLayout(contentPanelLayout);
                        // Horizontal: one column holds the title, the recommendation, the button
                        // row and the 520-pixel directions label. A gap that can grow sits between
                        // the two 216-pixel buttons, pushing the manual button to the right edge.
                        // A zero-minimum gap after the directions label lets that row widen
                        // without stretching the label.
                        contentPanelLayout
                        .setHorizontalGroup(contentPanelLayout.createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(contentPanelLayout
                        .createSequentialGroup()
                        .addContainerGap()
                        .addGroup(contentPanelLayout
                        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(titleLabel,
                        GroupLayout.DEFAULT_SIZE,
                        GroupLayout.DEFAULT_SIZE,
                        Short.MAX_VALUE)
                        .addComponent(recommendationLabel,
                        GroupLayout.PREFERRED_SIZE,
                        0,
                        Short.MAX_VALUE)
                        .addGroup(contentPanelLayout
                        .createSequentialGroup()
                        .addComponent(retryButton,
                        javax.swing.GroupLayout.PREFERRED_SIZE,
                        216,
                        GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(
                        javax.swing.LayoutStyle.ComponentPlacement.RELATED,
                        GroupLayout.DEFAULT_SIZE,
                        Short.MAX_VALUE)
                        .addComponent(manualButton,
                        javax.swing.GroupLayout.PREFERRED_SIZE,
                        216,
                        GroupLayout.PREFERRED_SIZE))
                        .addGroup(contentPanelLayout
                        .createSequentialGroup()
                        .addComponent(directionsLabel,
                        javax.swing.GroupLayout.PREFERRED_SIZE,
                        520,
                        GroupLayout.PREFERRED_SIZE)
                        .addGap(0,
                        0,
                        Short.MAX_VALUE)))
                        .addContainerGap()));
        // Vertical: the directions, an 18-pixel gap, the title, the recommendation, another
        // 18-pixel gap, then the button row. The retry button is 63 pixels high, and the manual
        // button matches it in the non-resizable group. Leftover height goes below the buttons.
        contentPanelLayout
            .setVerticalGroup(
                contentPanelLayout
                    .createParallelGroup(
                        javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(
                        contentPanelLayout
                            .createSequentialGroup()
                            .addContainerGap()
                            .addComponent(directionsLabel)
                            .addGap(18, 18, 18)
                            .addComponent(titleLabel)
                            .addPreferredGap(
                                javax.swing.LayoutStyle
                                    .ComponentPlacement.RELATED
                            )
                            .addComponent(
                                recommendationLabel,
                                javax.swing.GroupLayout.PREFERRED_SIZE,
                                GroupLayout.DEFAULT_SIZE,
                                javax.swing.GroupLayout.PREFERRED_SIZE
                            )
                            .addGap(18, 18, 18)
                            .addGroup(
                                contentPanelLayout
                                    .createParallelGroup(
                                        javax.swing.GroupLayout.Alignment
                                            .LEADING,
                                        false
                                    )
                                    .addComponent(
                                        retryButton,
                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                        63,
                                        javax.swing.GroupLayout.PREFERRED_SIZE
                                    )
                                    .addComponent(
                                        manualButton,
                                        javax.swing.GroupLayout.PREFERRED_SIZE,
                                        0,
                                        Short.MAX_VALUE
                                    )
                            )
                            .addContainerGap(
                                GroupLayout.DEFAULT_SIZE,
                                Short.MAX_VALUE
                            )
                    )
            );

        // Gives screen readers a longer spoken name for the recommendation label. The text is
        // fixed English in the code, with HTML line breaks, and is not taken from the bundle.
        recommendationLabel.getAccessibleContext()
        .setAccessibleName(
        "<html>You can retry by clicking the Retry button or navigating<br/>"
        + "back with the bread crumbs or you can try<br/>"
        + "to get a license manually with a Web browser<br/>"
        + "on this system or another.</html>");

        // The outer layout places the bordered content panel inside container gaps on every side.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel,
                GroupLayout.DEFAULT_SIZE,
                GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE)));
        // The vertical sequence is attached at the trailing edge, with container gaps above and
        // below the content panel.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel,
                GroupLayout.DEFAULT_SIZE,
                GroupLayout.DEFAULT_SIZE,
                Short.MAX_VALUE)
                .addContainerGap()));

    }

    /**
     * Passes this panel to the client's activateSolution; the event is not read.
     */
    final void retry(final ActionEvent evt) {
        license.activateSolution(this);
    }

    /**
     * Asks the client for the manual licensing page. It passes the same true and 1 arguments that
     * ManualDeploymentPanel uses when it moves on to the apply page.
     */
    final void licenseManually(final ActionEvent evt) {
        license.showPage(DialogTitle.DeploymentManual,
        true,
        1);
    }

}
