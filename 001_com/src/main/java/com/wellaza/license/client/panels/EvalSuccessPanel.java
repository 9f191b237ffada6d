package com.wellaza.license.client.panels;

import com.wellaza.license.client.ErrorCode;
import com.wellaza.license.client.IGLU;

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
import javax.swing.SwingConstants;

/**
 * Final screen after a successful evaluation; it shows directions and an optional expiration date,
 * and Exit closes the dialog.
 */
public class EvalSuccessPanel extends JPanel {

    private final IGLU license;

    private JPanel contentPanel;
    private JLabel directionsLabel;
    private JButton exitButton;
    private JLabel expirationDateLabel;
    private JLabel expirationTitleLabel;
    private JLabel successIconLabel;

    public EvalSuccessPanel(IGLU license) {
        this.license = license;
        initComponents();
    }

    /**
     * Returns an empty string for null or single-character text; otherwise the substring rule
     * below applies.
     */
    public String getExpirationDate() {
        String date = this.expirationDateLabel.getText();
        // drops the first character and the last two
        return date == null || date.length() < 2 ? "" : date.length() > 1 ? date.substring(1, date.length() - 2) : "";
    }

    /**
     * Null hides both the title and the date label; any other value shows both, so the pair is
     * always visible or hidden together.
     */
    public void setExpirationDate(String expirationDate) {
        if (expirationDate == null) {
            this.expirationTitleLabel.setVisible(false);
            this.expirationDateLabel.setVisible(false);
        } else {
            this.expirationTitleLabel.setVisible(true);
            this.expirationDateLabel.setVisible(true);
            this.expirationDateLabel.setText(expirationDate);
        }
    }

    /**
     * Null keeps the bundle text set in initComponents.
     */
    public void setDirections(String directions) {
        if (directions != null) {
            this.directionsLabel.setText(directions);
        }
    }

    private void initComponents() {
        contentPanel = new JPanel();
        directionsLabel = new JLabel();
        expirationTitleLabel = new JLabel();
        expirationDateLabel = new JLabel();
        exitButton = new JButton();
        successIconLabel = new JLabel();
        setBackground(new Color(255, 255, 255));
        contentPanel.setBackground(new Color(255, 255, 255));
        contentPanel.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));
        directionsLabel.setFont(new Font("Tahoma", 0, 15));
        directionsLabel.setForeground(new Color(51, 51, 51));

        ResourceBundle bundle = ResourceBundle.getBundle("com/wellaza/license/client/resources/plu");

        directionsLabel.setText(bundle.getString("EvalSuccessDirections"));
        expirationTitleLabel.setFont(new Font("Tahoma", 0, 24));
        expirationTitleLabel.setForeground(new Color(51, 51, 51));
        expirationTitleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        expirationTitleLabel.setText(bundle.getString("ExpirationDateTitle"));
        expirationDateLabel.setFont(new Font("Tahoma", 0, 24));
        expirationDateLabel.setForeground(new Color(51, 51, 51));
        // Placeholder text that is shown until setExpirationDate replaces it or hides the label.
        expirationDateLabel.setText("MM/DD/YYYY");

        exitButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-btn-exit.png")));
        exitButton.addActionListener(new SuccessExitListener(this));

        successIconLabel.setBackground(new Color(255, 255, 255));
        successIconLabel.setHorizontalAlignment(SwingConstants.CENTER);
        successIconLabel.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-icon-success.png")));

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // Title label stretches while the date is fixed at 245 wide; the 162 gap places the
        // 216-wide exit button under the content.
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(successIconLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addComponent(expirationTitleLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(expirationDateLabel, GroupLayout.PREFERRED_SIZE, 245, GroupLayout.PREFERRED_SIZE))
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addComponent(directionsLabel, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addGap(162, 162, 162)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 216, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // Title and date share a baseline row; the stretchable gap above Exit keeps the button at
        // the bottom.
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(directionsLabel)
                .addGap(18, 18, 18)
                .addComponent(successIconLabel, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(expirationTitleLabel)
                .addComponent(expirationDateLabel))
                .addGap(18, 18, Short.MAX_VALUE)
                .addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap()));
    }

    /**
     * Closes the dialog with the Finish code.
     */
    private void onExitClick(ActionEvent evt) {
        this.license.closeDialog(ErrorCode.Finish.getCode());
    }
}
