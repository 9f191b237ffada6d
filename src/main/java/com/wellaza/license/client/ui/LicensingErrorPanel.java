/*
 * Swing panel for a licensing failure: a message area for the error text, a recommendation below
 * it, and retry and contact-support buttons. initComponents builds the widgets once and fills them
 * with starting text from the plu resource bundle. After that, showError and setMessages rewrite
 * the two text parts. Each button's listener calls back into this panel. Retry passes the panel to
 * the client's activateSolution, and contact support opens a URL taken from IGSLU's message
 * properties. The client given to the constructor is used only by retry.
 */
package com.wellaza.license.client.ui;

import com.wellaza.licensing.LicenseErrorType;
import com.wellaza.licensing.LicenseException;
import com.wellaza.license.client.IGSLU;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

/**
 * The panel for the other licensing error reasons.
 */
public class LicensingErrorPanel extends JPanel {
    /**
     * Deployment client from the constructor; retry hands this panel to it.
     */
    private IGSLU license;
    private JButton contactSupportButton;
    private JPanel contentPanel;
    private JLabel directionsLabel;
    private JLabel errorMessageLabel;
    /**
     * Holds the error text; showError and setMessages replace it.
     */
    private JTextArea messageArea;
    private JLabel recommendationTitleLabel;
    /**
     * Starts with the bundle's licensing recommendation; showError or setMessages can swap it.
     */
    private JLabel recommendationLabel;
    private JButton retryButton;

    /**
     * Creates new form LicensingErrorPanel.
     *
     * @param deployment the deployment client
     */
    public LicensingErrorPanel(final IGSLU deployment) {
        this.license = deployment;
        // Builds every widget before any setter can run, since showError and setMessages write
        // straight into messageArea and recommendationLabel.
        initComponents();
    }

    /**
     * Show the exception error on the ui.
     *
     * @param ex the exception causing the error to show on the UI
     */
    public void showError(final LicenseException ex) {
        // A null exception leaves both texts as they were.
        if (ex != null) {
            String message = ex.getMessage();
            // A null or empty message falls back to the error type's text, placed after
            // "Deployment Component Code: ".
            if (IGSLU.isNullOrEmpty(message)) {
                message = String.format("Deployment Component Code: %s",
                                        ex.getErrorType().toString());
            }
            messageArea.setText(message);
            // A failure to write the file has its own recommendation; other error types get the
            // licensing one back, which an earlier write failure may have replaced.
            if (ex.getErrorType() == LicenseErrorType.UnableToWriteFile) {
                // Reads the key from IGSLU's message properties; the starting recommendation was
                // instead read from the plu resource bundle.
                recommendationLabel.setText(IGSLU
                .getMessages()
                .getProperty("UnableToWriteToFileRecommendation"));
            } else {
                recommendationLabel.setText(IGSLU.getMessages().getProperty("LicensingErrorRecommendation"));
            }
        }
    }

    /**
     * Sets the messages in the error panel.
     *
     * @param message        the error message, or {@code null} to keep the
     *                       current one
     * @param recommendation the recommendation, or {@code null} to keep the
     *                       current one
     */
    public void setMessages(
    final String message,
    final String recommendation) {
        // A null argument skips that part, so a caller can change only the message or only the
        // recommendation; an empty string still clears it.
        if (message != null) {
            messageArea.setText(message);
        }
        if (recommendation != null) {
            recommendationLabel.setText(recommendation);
        }
    }

    private void initComponents() {

        contentPanel = new javax.swing.JPanel();
        directionsLabel = new javax.swing.JLabel();
        errorMessageLabel = new javax.swing.JLabel();
        recommendationTitleLabel = new javax.swing.JLabel();
        recommendationLabel = new javax.swing.JLabel();
        retryButton = new javax.swing.JButton();
        contactSupportButton = new javax.swing.JButton();
        messageArea = new javax.swing.JTextArea();

        this.setBackground(new java.awt.Color(255, 255, 255));

        contentPanel.setBackground(new java.awt.Color(255, 255, 255));
        contentPanel.setBorder(
        javax.swing.BorderFactory.createLineBorder(
        new java.awt.Color(168, 166, 153)));

        directionsLabel.setFont(
        new java.awt.Font("Tahoma", 0, 15)); // NOI18N
        directionsLabel.setForeground(
        new java.awt.Color(51, 51, 51));
        // The starting texts and the retry action command are looked up by key here; a missing key
        // makes getString throw MissingResourceException, and construction fails.
        java.util.ResourceBundle bundle =
        ResourceBundle.getBundle(
        "com/wellaza/license/client/resources/plu");
        directionsLabel
        .setText(bundle.getString("LicensingErrorDirections"));

        errorMessageLabel.setFont(new java.awt.Font("Tahoma", 0, 18));
        errorMessageLabel.setForeground(new java.awt.Color(153, 0, 0));
        errorMessageLabel.setText(bundle.getString("ErrorMessageTitle"));

        recommendationTitleLabel.setFont(
        new java.awt.Font("Tahoma", 0, 18)); // NOI18N
        recommendationTitleLabel.setForeground(
        new java.awt.Color(153, 0, 0));
        recommendationTitleLabel
        .setText(bundle.getString("RecommendationTitle"));

        recommendationLabel.setFont(
        new java.awt.Font("Tahoma", 0, 15)); // NOI18N
        recommendationLabel.setForeground(
        new java.awt.Color(51, 51, 51));
        recommendationLabel
        .setText(bundle.getString("LicensingErrorRecommendation"));
        // Keeps the text at the top of the label when the label is taller than its text.
        recommendationLabel
        .setVerticalAlignment(SwingConstants.TOP);

        // The image is loaded from the classpath; a missing file makes getResource return null,
        // which ImageIcon's URL constructor cannot accept.
        retryButton.setIcon
        (new ImageIcon(getClass()
        .getResource(
        "/com/wellaza/license/client/resources/plu-btn-retry.png")
        ));
        retryButton.setActionCommand(bundle.getString("Retry"));
        // Clicks go through LicensingRetryListener to retry below.
        retryButton.addActionListener(
        new LicensingRetryListener(this));

        contactSupportButton
        .setIcon(new ImageIcon(getClass().getResource(
        "/com/wellaza/license/client/resources/"
        + "plu-btn-contact-support.png")));
        // Clicks go through ContactSupportListener to contactSupport below.
        contactSupportButton.addActionListener(
        new ContactSupportListener(this));

        // Read-only and wrapping at word boundaries. It is not opaque, so the white content panel
        // shows through. The vertical layout fixes its height at 60 pixels.
        messageArea.setEditable(false);
        messageArea.setColumns(20);
        messageArea.setFont(new java.awt.Font("Tahoma", 0, 15));
        messageArea.setForeground(new java.awt.Color(51, 51, 51));
        messageArea.setLineWrap(true);
        messageArea.setRows(5);
        messageArea.setWrapStyleWord(true);
        messageArea.setOpaque(false);

        javax.swing.GroupLayout contentPanelLayout
            = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // Horizontal: the two 216-pixel buttons sit side by side with an 88-pixel gap, so 216 + 88
        // + 216 = 520, the same width as the directions label. The text widgets share a
        // non-resizable column.
        contentPanelLayout
        .setHorizontalGroup(
        contentPanelLayout.createParallelGroup(
        javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(contentPanelLayout
        .createSequentialGroup()
        .addContainerGap()
        .addGroup(contentPanelLayout
        .createParallelGroup(
        javax.swing.GroupLayout.Alignment.TRAILING)
        .addGroup(contentPanelLayout
        .createSequentialGroup()
        .addComponent(retryButton,
        javax.swing.GroupLayout.PREFERRED_SIZE,
        216,
        GroupLayout.PREFERRED_SIZE)
        .addGap(88,
        88,
        88)
        .addComponent(contactSupportButton,
        javax.swing.GroupLayout.PREFERRED_SIZE,
        216,
        GroupLayout.PREFERRED_SIZE))
        .addGroup(contentPanelLayout
        .createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
        .addComponent(recommendationLabel,
        javax.swing.GroupLayout.Alignment.LEADING,
        javax.swing.GroupLayout.PREFERRED_SIZE,
        0,
        Short.MAX_VALUE)
        .addComponent(recommendationTitleLabel,
        javax.swing.GroupLayout.Alignment.LEADING,
        javax.swing.GroupLayout.DEFAULT_SIZE,
        GroupLayout.DEFAULT_SIZE,
        Short.MAX_VALUE)
        .addComponent(messageArea,
        javax.swing.GroupLayout.Alignment.LEADING)
        .addComponent(errorMessageLabel,
        javax.swing.GroupLayout.Alignment.LEADING,
        javax.swing.GroupLayout.DEFAULT_SIZE,
        GroupLayout.DEFAULT_SIZE,
        Short.MAX_VALUE)
        .addComponent(directionsLabel,
        javax.swing.GroupLayout.Alignment.LEADING,
        javax.swing.GroupLayout.PREFERRED_SIZE,
        520,
        GroupLayout.PREFERRED_SIZE)))
        .addContainerGap()));
        // Vertical: stacks the directions, the error heading, the 60-pixel message area, the
        // recommendation heading and the recommendation. A gap that can grow then pushes the
        // button row to the bottom. The contact button is 63 pixels high, and the retry button
        // takes the same height in its non-resizable group.
        contentPanelLayout
        .setVerticalGroup(
        contentPanelLayout
        .createParallelGroup(
        javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(contentPanelLayout
        .createSequentialGroup()
        .addContainerGap()
        .addComponent(directionsLabel)
        .addPreferredGap(
        javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(errorMessageLabel)
        .addPreferredGap(
        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(messageArea,
        javax.swing.GroupLayout.PREFERRED_SIZE,
        60,
        javax.swing.GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(
        javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(recommendationTitleLabel)
        .addPreferredGap(
        javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(recommendationLabel,
        javax.swing.GroupLayout.PREFERRED_SIZE,
        GroupLayout.DEFAULT_SIZE,
        GroupLayout.PREFERRED_SIZE)
        .addPreferredGap(
        javax.swing.LayoutStyle.ComponentPlacement.UNRELATED,
        GroupLayout.DEFAULT_SIZE,
        Short.MAX_VALUE)
        .addGroup(contentPanelLayout
        .createParallelGroup(
        javax.swing.GroupLayout.Alignment.LEADING,
        false)
        .addComponent(contactSupportButton,
        javax.swing.GroupLayout.PREFERRED_SIZE,
        63,
        GroupLayout.PREFERRED_SIZE)
        .addComponent(retryButton,
        javax.swing.GroupLayout.PREFERRED_SIZE,
        0,
        Short.MAX_VALUE))
        .addContainerGap()));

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
     * Opens the URL stored under ContactSupportUrl in IGSLU's message properties; the event is not
     * read.
     */
    final void contactSupport(
    final ActionEvent evt) {
        IGSLU
        .openUrl(IGSLU.getMessages()
        .getProperty(
        "ContactSupportUrl"));
    }

    /**
     * Hands this panel to the client's activateSolution; the event is not read.
     */
    final void retry(final ActionEvent evt) {
        license.activateSolution(this);
    }

}
