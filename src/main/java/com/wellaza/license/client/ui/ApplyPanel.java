/*
 * Builds a white Swing panel with a bordered inner panel that holds a localized directions label,
 * a wrapping text area for the license key and an image button. A click on the button reaches
 * onApply through an anonymous listener, and onApply reads the text area and passes its text to
 * the client's activate call with the client's own solution name. The client is stored before
 * initComponents runs, and the components are created only inside initComponents. This means the
 * constructor is the only point after which onApply can work. Nothing here shows the result of
 * activation; any follow-up is left to the client.
 */
package com.wellaza.license.client.ui;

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
 * The deployment apply panel: a pasted license key is activated for the solution being licensed.
 */
public class ApplyPanel extends JPanel {

    /**
     * The client is set only by the constructor and is not checked for null, so a null client
     * fails on the first non-empty apply.
     */
    private IGSLU client;

    public ApplyPanel(IGSLU client) {
        this.client = client;
        // The component fields stay null until this call, and the listener and onApply depend on
        // them, so it must stay in the constructor.
        initComponents();
    }

    private void initComponents() {

        contentPanel = new JPanel();
        directionsLabel = new JLabel();
        applyButton = new JButton();
        licenseTextArea = new JTextArea();

        setBackground(Color.WHITE);

        contentPanel.setBackground(Color.WHITE);
        contentPanel.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));

        directionsLabel.setFont(new Font("Tahoma", 0, 15));
        directionsLabel.setForeground(new Color(51, 51, 51));
        // The plu bundle is looked up for the default locale, so a missing bundle or a missing
        // DeploymentApplyDirections key throws MissingResourceException while the panel is being
        // built.
        ResourceBundle pluResourceBundle = java.util.ResourceBundle.getBundle("com/wellaza/license/client/resources/plu");
        directionsLabel.setText(pluResourceBundle.getString("DeploymentApplyDirections"));

        // The leading slash makes the path resolve from the classpath root rather than from this
        // class's package.
        applyButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-main-btn-apply-license.png")));
        applyButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                onApply(evt);
            }
        });

        // Columns and rows only feed the preferred size; the layout below fixes the area at 520 by
        // 120, and line wrapping keeps a long key inside that width.
        licenseTextArea.setColumns(20);
        licenseTextArea.setFont(new Font("Tahoma", 0, 12));
        licenseTextArea.setForeground(new Color(51, 51, 51));
        licenseTextArea.setLineWrap(true);
        licenseTextArea.setRows(5);
        licenseTextArea.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // Horizontally, the label and text area are both fixed at 520 wide, and the 352-wide
        // button is indented 89 px, so it ends at 441 inside the same column. The trailing gap may
        // grow without limit, so extra width goes to the right and the content stays left-aligned.
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(contentPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
                                        .addComponent(directionsLabel, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(licenseTextArea, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(contentPanelLayout.createSequentialGroup()
                                                .addGap(89, 89, 89)
                                                .addComponent(applyButton, GroupLayout.PREFERRED_SIZE, 352, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically, the label takes its natural height, followed by an 18 px gap, the 120 px
        // text area, another 18 px gap and the 63 px button. The trailing gap absorbs any extra
        // height, so the content stays at the top.
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(Alignment.LEADING)
                        .addGroup(contentPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(directionsLabel)
                                .addGap(18, 18, 18)
                                .addComponent(licenseTextArea, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(applyButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The inner panel fills this panel up to Short.MAX_VALUE in both directions, leaving only
        // the default container gaps around it.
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
     * Sends the pasted key as entered for the solution being licensed. An empty field does
     * nothing and shows no message.
     */
    final void onApply(ActionEvent evt) {
        final String licenseKey = licenseTextArea.getText();
        // Only the length is tested and nothing is trimmed, so a key of two spaces (length 2) is
        // sent as it is, and only a truly empty area is skipped.
        if ((licenseKey != null) && (licenseKey.length() > 0)) {
            // The solution name is asked of the client on every click, not stored in this panel.
            client.activate(client.getSolutionName(), licenseKey);
        }
    }

    /**
     * These fields are assigned only in initComponents.
     */
    private JPanel contentPanel;
    private JLabel directionsLabel;
    private JButton applyButton;
    private JTextArea licenseTextArea;
}
