/*
 * Builds a white Swing panel whose bordered inner panel stacks a success icon, a localized
 * directions label, a read-only text area and an exit image button. The constructor stores the
 * client and then creates all components, so setLicenseContent and the exit handler can only run
 * once they exist. Text reaches the area solely through setLicenseContent, which callers use to
 * fill it after construction. The exit button's anonymous listener calls onExit, which hands
 * control back to the client through close.
 */
package com.wellaza.license.client.ui;

import com.wellaza.license.client.ErrorCode;
import com.wellaza.license.client.IGSLU;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * The final deployment success panel: shows the readable license text, and Exit closes the
 * dialog with the Finish code.
 */
public class SuccessPanel extends JPanel {

    /**
     * The client for this panel
     */
    private final IGSLU client;

    /**
     * The client is final and not null-checked; it is used only when Exit is clicked.
     */
    public SuccessPanel(IGSLU client) {
        this.client = client;
        // licenseTextArea is null until this call, so setLicenseContent works only after the
        // constructor has finished it.
        initComponents();
    }

    /**
     * Shows the readable license text; null keeps the current text.
     */
    public void setLicenseContent(String licenseContent) {
        // Only null is skipped, so an empty string does replace the text and clears the area,
        // while null leaves the earlier content in place.
        if (licenseContent != null) {
            licenseTextArea.setText(licenseContent);
        }
    }

    private void initComponents() {

        contentPanel = new JPanel();
        directionsLabel = new JLabel();
        successIconLabel = new JLabel();
        licenseTextArea = new JTextArea();
        exitButton = new JButton();

        setBackground(Color.WHITE);

        contentPanel.setBackground(Color.WHITE);
        contentPanel.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));

        directionsLabel.setFont(new Font("Tahoma", 0, 15));
        directionsLabel.setForeground(new Color(51, 51, 51));
        // This uses the same plu bundle as the apply panel, and a missing
        // DeploymentSuccessDirections key throws MissingResourceException during construction.
        ResourceBundle pluResourceBundle = java.util.ResourceBundle.getBundle("com/wellaza/license/client/resources/plu");
        directionsLabel.setText(pluResourceBundle.getString("DeploymentSuccessDirections"));

        // The leading slash resolves the image from the classpath root; the label carries only the
        // icon and no text.
        successIconLabel.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-icon-success.png")));

        // Typing cannot change the text, so what is shown is exactly the last non-null value given
        // to setLicenseContent.
        licenseTextArea.setEditable(false);
        licenseTextArea.setFont(new Font("Tahoma", 0, 12));
        licenseTextArea.setForeground(new Color(51, 51, 51));
        licenseTextArea.setLineWrap(true);
        licenseTextArea.setRows(5);
        licenseTextArea.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));

        exitButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-btn-exit.png")));
        exitButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                onExit(evt);
            }
        });

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // Horizontally, the icon label stretches to the column's width, the directions label and
        // text area are fixed at 520 wide, and the 216-wide exit button sits at the leading edge.
        // The trailing gap takes any extra width, so everything stays left-aligned.
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(contentPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(successIconLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(directionsLabel, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(licenseTextArea, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 216, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically, the 79 px icon sits directly on top of the label with no gap. Then come an
        // 18 px gap, the 120 px text area, another 18 px gap and the 63 px button, and the
        // trailing gap takes any extra height.
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(contentPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(successIconLabel, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE)
                                .addComponent(directionsLabel)
                                .addGap(18, 18, 18)
                                .addComponent(licenseTextArea, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The inner panel fills this panel in both directions, with only the default container
        // gaps around it.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap());
        layout.setVerticalGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap());
    }

    /**
     * Closes the client with the Finish code as the result.
     */
    private void onExit(ActionEvent evt)
    {
        // The value passed is the code of ErrorCode.Finish from getCode, not the enum constant
        // itself.
        client.close(ErrorCode.Finish.getCode());
    }

    /**
     * These fields are assigned only in initComponents.
     */
    private JPanel contentPanel;
    private JLabel directionsLabel;
    private JLabel successIconLabel;
    private JTextArea licenseTextArea;
    private JButton exitButton;
}
