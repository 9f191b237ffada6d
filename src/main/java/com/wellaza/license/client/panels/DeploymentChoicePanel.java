package com.wellaza.license.client.panels;

import com.wellaza.license.client.DialogTitle;
import com.wellaza.license.client.LicenseMode;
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

/**
 * Panel for user to chose between Node-Locked and OEM licensing modes.
 */
public class DeploymentChoicePanel extends JPanel {


	/**
	 * Told which licensing mode the user picked; the panel holds no other state.
	 */
	private IGLU plu;

	/**
	 * Construct the DeploymentChoicePanel.
	 * 
	 * @param plu The owning IGLU, which is told which mode was chosen.
	 */
	public DeploymentChoicePanel(IGLU plu) {
		this.plu = plu;
		this.initComponents();
	}

	/** This method is called from within the constructor to initialize the form. */
	private void initComponents() {

		this.panel = new JPanel();
		this.directionsLabel = new JLabel();
		this.nodeLockedButton = new JButton();
		this.oemButton = new JButton();

		this.setBackground(new Color(255, 255, 255));

		this.panel.setBackground(new Color(255, 255, 255));
		this.panel.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));

		this.directionsLabel.setFont(new Font("Tahoma", Font.PLAIN, 15)); // NOI18N
		this.directionsLabel.setForeground(new Color(51, 51, 51));
		ResourceBundle pluResourceBundle = ResourceBundle.getBundle("com/wellaza/license/client/resources/plu");
		this.directionsLabel.setText(pluResourceBundle.getString("DeploymentDirections"));

		this.nodeLockedButton.setBackground(new Color(255, 255, 255));
		this.nodeLockedButton.setFont(new Font("Tahoma", Font.PLAIN, 18)); // NOI18N
		this.nodeLockedButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-main-btn-node-locked.png"))); // NOI18N
		// Each button gets its own listener class, which calls back into this panel.
		this.nodeLockedButton.addActionListener(new NodeLockedListener(this));

		this.oemButton.setBackground(new Color(255, 255, 255));
		this.oemButton.setFont(new Font("Tahoma", Font.PLAIN, 18)); // NOI18N
		this.oemButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-main-btn-oem.png"))); // NOI18N
		this.oemButton.addActionListener(new OemListener(this));

		GroupLayout panelLayout = new GroupLayout(this.panel);
		this.panel.setLayout(panelLayout);
		// Both mode buttons are 352 wide and share the left edge; the directions label is 520
		// wide.
		panelLayout.setHorizontalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(panelLayout.createSequentialGroup().addContainerGap().addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.nodeLockedButton, GroupLayout.PREFERRED_SIZE, 352, GroupLayout.PREFERRED_SIZE).addComponent(this.oemButton, GroupLayout.PREFERRED_SIZE, 352, GroupLayout.PREFERRED_SIZE).addComponent(this.directionsLabel, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// The trailing gap of at least 100 keeps space below the OEM button when the panel is
		// stretched.
		panelLayout.setVerticalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(panelLayout.createSequentialGroup().addContainerGap().addComponent(this.directionsLabel).addGap(18, 18, 18).addComponent(this.nodeLockedButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(this.oemButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE).addContainerGap(100, Short.MAX_VALUE)));

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
	}

	/**
	 * Invoked when the Node-Locked button is clicked.
	 * 
	 * @param e The button's action event.
	 */
	final void chooseNodeLocked(ActionEvent e) {
		// Opens the Node-Locked page; the flag and the index 0 are passed to IGLU as given.
		this.plu.showPage(DialogTitle.NodeLocked, true, 0);
	}

	/**
	 * Invoked when the OEM button is clicked.
	 * 
	 * @param e The button's action event.
	 */
	final void chooseOem(ActionEvent e) {
		// Opens the OEM page with the same flag and index as the Node-Locked choice.
		this.plu.showPage(LicenseMode.Oem, true, 0);
	}

	private JPanel panel;

	private JLabel directionsLabel;

	private JButton nodeLockedButton;

	private JButton oemButton;
}
