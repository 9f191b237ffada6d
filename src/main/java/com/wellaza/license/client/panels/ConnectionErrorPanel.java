/*
 * Shows a bordered error card with two buttons; each button's handler sends control back to the
 * IGLU instance through showPage with a different LicenseMode. The constructor stores the IGLU
 * reference before building the components, so the reference is set before any listener exists.
 * Each button's listener is constructed with this panel. Apart from the components, the panel
 * keeps no state.
 */
package com.wellaza.license.client.panels;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseMode;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

public class ConnectionErrorPanel extends JPanel {

    /**
     * Final, so the panel stays bound to the IGLU it was created with.
     */
    private final IGLU license;

    private JButton installOfflineButton;
    private JButton retryButton;
    private JLabel errorTitleLabel;
    private JLabel messageLabel;
    private JLabel offlineInstructionLabel;
    private JPanel spacerPanel;
    private JPanel contentPanel;

    public ConnectionErrorPanel(IGLU license) {
        this.license = license;
        initComponents();
    }

    private void initComponents() {
        spacerPanel = new JPanel();
        contentPanel = new JPanel();
        errorTitleLabel = new JLabel();
        messageLabel = new JLabel();
        offlineInstructionLabel = new JLabel();
        installOfflineButton = new JButton();
        retryButton = new JButton();
        setBackground(new Color(255, 255, 255));
        spacerPanel.setBackground(new Color(255, 255, 255));

        // The spacer has no children and exists only for layout. Its vertical group gives it a
        // preferred height of 375, which the outer layout uses for the height of the whole panel.
        GroupLayout spacerPanelLayout = new GroupLayout(spacerPanel);
        spacerPanel.setLayout(spacerPanelLayout);
        spacerPanelLayout.setHorizontalGroup(
                spacerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE));

        spacerPanelLayout.setVerticalGroup(
                spacerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 375, Short.MAX_VALUE));

        contentPanel.setBackground(new Color(255, 255, 255));
        contentPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        // The outer layout pins the card to its preferred width of 502. Its vertical group fixes
        // the height at 316, so the 334 here is not the height used.
        contentPanel.setPreferredSize(new Dimension(502, 334));
        errorTitleLabel.setFont(new Font("Tahoma", 1, 13));
        // getResource returns null when the image is not on the classpath, and ImageIcon throws a
        // NullPointerException on a null URL, so a missing image stops the panel from being built.
        errorTitleLabel.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/exclamation.png")));
        errorTitleLabel.setText("Error connecting to the Wellaza licensing server.");
        messageLabel.setText("<html>A connection to this server is required by the License Manager to automatically register and install purchased toolkit licenses on this device.</html>");
        offlineInstructionLabel.setText("<html>If this device is not connected to the Internet and you have purchased toolkit licenses to install, click 'Install Offline' below.</html>");
        installOfflineButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-main-btn-install-offline.png")));
        installOfflineButton.addActionListener(new InstallOfflineListener(this));

        retryButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-btn-retry.png")));
        retryButton.addActionListener(new RetryListener(this));
        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // The button row needs at least 211 + 44 + 221 = 476 pixels and the title row 41 + 390 =
        // 431. The button row therefore sets the column width that both HTML labels fill and wrap
        // in, since their preferred width is 0.
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(offlineInstructionLabel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addComponent(retryButton, GroupLayout.PREFERRED_SIZE, 211, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 44, Short.MAX_VALUE)
                .addComponent(installOfflineButton, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE))
                .addComponent(messageLabel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addGap(41, 41, 41)
                .addComponent(errorTitleLabel, GroupLayout.PREFERRED_SIZE, 390, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap()));

        // The button group is created non-resizable, so it keeps the install button's 62-pixel
        // height. The retry button can stretch, so it is sized to match. The bottom gap is at
        // least 80.
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addGap(18, 18, 18)
                .addComponent(errorTitleLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(messageLabel, GroupLayout.PREFERRED_SIZE, 45, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(offlineInstructionLabel, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                .addGap(37, 37, 37)
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(installOfflineButton, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
                .addComponent(retryButton, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
                .addContainerGap(80, Short.MAX_VALUE)));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(21, 21, 21)
                .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(spacerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap()));

        // The two sequences run in parallel. The spacer's 375 plus the fixed 239 gap give a height
        // of at least 614 plus the top gap, while the card stays at 316 with stretchable gaps
        // around it.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(spacerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(239, 239, 239))
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, 316, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }

    /**
     * Of the showPage calls in these panels, this is the only one that passes false.
     */
    final void onRetryClick(ActionEvent evt) {
        license.showPage(LicenseMode.DevelopmentLogin, false, 0);
    }

    final void onInstallOfflineClick(ActionEvent evt) {
        license.showPage(LicenseMode.DevelopmentOfflineWelcome, true, 0);
    }
}
