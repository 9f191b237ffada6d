/*
 * Builds a bordered card holding a directions label and two stacked image buttons. Each handler
 * reads the evaluation URL from the IGLU instance at click time, not at construction.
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

/**
 * Evaluation screen for manual licensing; both buttons move on to LicenseMode.EvalApply after acting on
 * the evaluation URL.
 */
public class EvalManualPanel extends JPanel {

    private IGLU license;

    private JPanel contentPanel;
    private JLabel directionsLabel;
    private JButton anotherButton;
    private JButton webButton;

    public EvalManualPanel(IGLU license) {
        this.license = license;
        initComponents();
    }

    private void initComponents() {
        contentPanel = new JPanel();
        directionsLabel = new JLabel();
        webButton = new JButton();
        anotherButton = new JButton();
        setBackground(new Color(255, 255, 255));
        contentPanel.setBackground(new Color(255, 255, 255));
        contentPanel.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));
        directionsLabel.setFont(new Font("Tahoma", 0, 15));
        directionsLabel.setForeground(new Color(51, 51, 51));

        // getBundle and getString throw MissingResourceException if the plu bundle or the
        // EvalManualDirections key is absent, which aborts construction.
        ResourceBundle bundle = ResourceBundle.getBundle("com/wellaza/license/client/resources/plu");

        directionsLabel.setText(bundle.getString("EvalManualDirections"));
        webButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-main-btn-license-web.png")));
        webButton.addActionListener(new EvalWebButtonListener(this));

        anotherButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-main-btn-license-another.png")));
        anotherButton.addActionListener(new EvalAnotherButtonListener(this));

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // The label is fixed at 520 and both buttons at 352, so the label alone sets the card's
        // width: 520 plus two container gaps.
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(directionsLabel, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE)
                .addComponent(anotherButton, GroupLayout.PREFERRED_SIZE, 352, GroupLayout.PREFERRED_SIZE)
                .addComponent(webButton, GroupLayout.PREFERRED_SIZE, 352, GroupLayout.PREFERRED_SIZE))
                .addContainerGap()));

        // Only the bottom gap stretches, so extra height collects below the 63-pixel buttons
        // rather than between them.
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(directionsLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(webButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(anotherButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // The card fills the panel in both directions, inside default container gaps.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap()));

        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap()));
    }

    /**
     * The URL is handled before the page changes. When isNullOrEmpty rejects the URL, only the
     * page change runs. These handlers pass 1 as the last argument, where the other panels pass 0.
     */
    final void onWebLicenseClick(ActionEvent evt) {
        String url = this.license.getEvalUrl();
        if (!IGLU.isNullOrEmpty(url)) {
            IGLU.openUrl(url);
        }
        this.license.showPage(LicenseMode.EvalApply, true, 1);
    }

    /**
     * This handler matches the web handler except that the URL goes to IGLU.saveLicenseAs instead
     * of being opened in a browser.
     */
    final void onAnotherLicenseClick(ActionEvent evt) {
        String url = this.license.getEvalUrl();
        if (!IGLU.isNullOrEmpty(url)) {
            IGLU.saveLicenseAs(url);
        }
        this.license.showPage(LicenseMode.EvalApply, true, 1);
    }
}
