/*
 * Swing panel for licensing by hand. It shows the client's hardware id in a text area and offers
 * two buttons that both build a URL from that id. One opens the URL in a browser, and the other
 * passes it to IGSLU.saveLicenseAs. Either way, the client is then asked to show the
 * DeploymentApply page. refresh rewrites the shown id and runs once at construction, after the
 * widgets exist.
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
import javax.swing.JTextArea;

/**
 * Displays instructions for getting a license manually.
 *
 */
public class ManualDeploymentPanel extends JPanel {
    /**
     * Deployment client; asked for the hardware id on each refresh and each URL build, and for the
     * page change after either button.
     */
    private IGSLU license;
    private JPanel contentPanel;
    private JLabel directionsLabel;
    /**
     * Left editable. buildUrl reads the id from the client, not from this area, so edits here do
     * not change the URL.
     */
    private JTextArea hardwareIdArea;
    private JButton saveUrlShortcutButton;
    private JButton webButton;

    /**
     * Creates new form ManualDeploymentPanel.
     *
     * @param deployment the deployment client
     */
    public ManualDeploymentPanel(
    final IGSLU deployment) {
        this.license = deployment;

        initComponents();

        // Must follow initComponents, because refresh writes into hardwareIdArea, which is null
        // until then.
        refresh();
    }

    /**
     * Shows the hardware id, again after the solution or access key has changed, so the user can
     * copy it.
     */
    public void refresh() {
        // The client's value is shown as is; a null id leaves the area empty.
        hardwareIdArea.setText(license.getHardwareId());
    }

    private void initComponents() {

        contentPanel = new javax.swing.JPanel();
        directionsLabel = new javax.swing.JLabel();
        webButton = new javax.swing.JButton();
        saveUrlShortcutButton = new javax.swing.JButton();
        hardwareIdArea = new JTextArea();

        this.setBackground(new java.awt.Color(255, 255, 255));

        contentPanel.setBackground(new java.awt.Color(255, 255, 255));
        contentPanel.setBorder(
        javax.swing.BorderFactory.createLineBorder(
        new java.awt.Color(168, 166, 153)));

        directionsLabel.setFont(
        new java.awt.Font("Tahoma", 0, 15)); // NOI18N
        directionsLabel.setForeground(
        new java.awt.Color(51, 51, 51));
        // Texts are looked up by key here; a missing key makes getString throw
        // MissingResourceException, and construction fails.
        java.util.ResourceBundle bundle =
        ResourceBundle.getBundle(
        "com/wellaza/license/client/resources/plu");
        directionsLabel
        .setText(bundle.getString("DeploymentManualDirections"));

        webButton.setIcon
        (new ImageIcon(getClass()
        .getResource("/com/wellaza/license/client/"
        + "resources/plu-main-btn-license-web.png")));
        // Clicks go through LicenseWebListener to openInBrowser.
        webButton.addActionListener(new LicenseWebListener(this));

        saveUrlShortcutButton.setIcon
        (new ImageIcon(getClass()
        .getResource("/com/wellaza/license/client/"
        + "resources/plu-main-btn-license-another.png")));
        // Clicks go through SaveUrlShortcutListener to saveUrlShortcut.
        saveUrlShortcutButton.addActionListener(new SaveUrlShortcutListener(this));

        hardwareIdArea.setBackground(new java.awt.Color(255, 255, 255));
        hardwareIdArea.setColumns(20);
        hardwareIdArea.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        hardwareIdArea.setForeground(new java.awt.Color(51, 51, 51));
        hardwareIdArea.setLineWrap(true);
        hardwareIdArea.setRows(5);
        hardwareIdArea.setBorder(javax.swing.BorderFactory
        .createLineBorder(new java.awt.Color(168, 166, 153)));

        javax.swing.GroupLayout contentPanelLayout
            = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // Horizontal: the directions label and the id area are 520 pixels wide and the buttons
        // 352, all left-aligned in one non-resizable column.
        contentPanelLayout
        .setHorizontalGroup(
        contentPanelLayout.
        createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(contentPanelLayout
        .createSequentialGroup()
        .addContainerGap()
        .addGroup(contentPanelLayout
        .createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
        .addComponent(directionsLabel,
        javax.swing.GroupLayout.PREFERRED_SIZE,
        520,
        GroupLayout.PREFERRED_SIZE)
        .addComponent(saveUrlShortcutButton,
        javax.swing.GroupLayout.PREFERRED_SIZE,
        352,
        GroupLayout.PREFERRED_SIZE)
        .addComponent(webButton,
        javax.swing.GroupLayout.PREFERRED_SIZE,
        352,
        GroupLayout.PREFERRED_SIZE)
        .addComponent(hardwareIdArea, GroupLayout.PREFERRED_SIZE, 520,
        GroupLayout.PREFERRED_SIZE))
        .addContainerGap(GroupLayout.DEFAULT_SIZE,
        Short.MAX_VALUE)));
        // Vertical: the directions, then the 32-pixel id area, then each 63-pixel button after an
        // 18-pixel gap; leftover height falls into the bottom gap.
        contentPanelLayout
        .setVerticalGroup(
        contentPanelLayout
        .createParallelGroup(
        javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(contentPanelLayout.createSequentialGroup()
        .addContainerGap()
        .addComponent(directionsLabel,
        GroupLayout.PREFERRED_SIZE,
        GroupLayout.DEFAULT_SIZE,
        GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(
        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(hardwareIdArea,
        javax.swing.GroupLayout.PREFERRED_SIZE,
        32,
        javax.swing.GroupLayout.PREFERRED_SIZE)
        .addGap(18,
        18,
        18)
        .addComponent(webButton,
        javax.swing.GroupLayout.PREFERRED_SIZE,
        63,
        GroupLayout.PREFERRED_SIZE)
        .addGap(18, 18, 18)
        .addComponent(saveUrlShortcutButton,
        javax.swing.GroupLayout.PREFERRED_SIZE,
        63,
        GroupLayout.PREFERRED_SIZE)
        .addContainerGap(GroupLayout.DEFAULT_SIZE,
        Short.MAX_VALUE)));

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
        .addContainerGap()));
        layout.setVerticalGroup(
        layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addComponent(contentPanel,
        GroupLayout.DEFAULT_SIZE,
        GroupLayout.DEFAULT_SIZE,
        Short.MAX_VALUE)
        .addContainerGap()));
    }

    /**
     * Builds a URL for deployment if necessary information was provided.
     *
     * @return a URL, or {@code null} if no hardware id is available
     */
    private String buildUrl() {
        // Stays null when the client has no id, and both callers then skip their open or save
        // step.
        String url = null;
        final String hardwareId = license.getHardwareId();
        if (!IGSLU.isNullOrEmpty(hardwareId)) {
           final String baseUrl = IGSLU.getMessages()
           .getProperty("DeploymentUserUrl");
            // The id becomes the whole query string with no encoding: a base value B and id 1234
            // give B?1234.
            url = baseUrl + "?" + hardwareId;
        }
        return url;
    }

    final void openInBrowser(
    final ActionEvent evt) {
        // buildUrl asks the client for the id again rather than reading the text area.
        String url = buildUrl();
        if (!IGSLU.isNullOrEmpty(url)) {
            IGSLU.openUrl(url);
        }
        // Moves to the apply page even when no URL was built, so the flow goes on without the
        // browser step.
        license.showPage(DialogTitle.DeploymentApply, true,
        1);
    }

    final void saveUrlShortcut(final ActionEvent evt) {
        String url = buildUrl();
        if (!IGSLU.isNullOrEmpty(url)) {
            // The URL is handed to IGSLU.saveLicenseAs, which decides how it is stored.
            IGSLU.saveLicenseAs(url);
        }
        // Same page change as openInBrowser, run whether or not anything was saved.
        license.showPage(DialogTitle.DeploymentApply,
        true,
        1);
    }

}
