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

    public SuccessPanel(IGSLU client) {
        this.client = client;
        initComponents();
    }

    /**
     * Shows the readable license text; null keeps the current text.
     */
    public void setLicenseContent(String licenseContent) {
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
        ResourceBundle pluResourceBundle = java.util.ResourceBundle.getBundle("com/wellaza/license/client/resources/plu");
        directionsLabel.setText(pluResourceBundle.getString("DeploymentSuccessDirections"));

        successIconLabel.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-icon-success.png")));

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
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(contentPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(successIconLabel, -1, -1, Short.MAX_VALUE)
                                        .addComponent(directionsLabel, -2, 520, -2)
                                        .addComponent(licenseTextArea, -2, 520, -2)
                                        .addComponent(exitButton, -2, 216, -2))
                                .addContainerGap(-1, Short.MAX_VALUE))
        );
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(contentPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(successIconLabel, -2, 79, -2)
                                .addComponent(directionsLabel)
                                .addGap(18, 18, 18)
                                .addComponent(licenseTextArea, -2, 120, -2)
                                .addGap(18, 18, 18)
                                .addComponent(exitButton, -2, 63, -2)
                                .addContainerGap(-1, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel, -1, -1, Short.MAX_VALUE)
                .addContainerGap());
        layout.setVerticalGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel, -1, -1, Short.MAX_VALUE)
                .addContainerGap());
    }

    /**
     * Closes the client with the Finish code as the result.
     */
    private void onExit(ActionEvent evt)
    {
        client.close(ErrorCode.Finish.getCode());
    }

    private JPanel contentPanel;
    private JLabel directionsLabel;
    private JLabel successIconLabel;
    private JTextArea licenseTextArea;
    private JButton exitButton;
}
