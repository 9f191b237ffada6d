/*
 * Collects a solution name and a pasted key text for OEM licensing and passes both to
 * IGLU.activate when Apply is clicked. Unlike the node-locked form, Apply is always enabled. The
 * check happens at click time in applyOem, which calls IGLU only when IGLU.isNullOrEmpty rejects
 * neither value and otherwise does nothing. Clicks arrive through OemApplyListener, and the plu
 * resource bundle supplies the label texts.
 */
package com.wellaza.license.client.panels;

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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

public class OemPanel extends javax.swing.JPanel {

	/**
	 * Owning controller, used only by applyOem.
	 */
	private IGLU plu;

	/** Creates new form OemPanel */
	public OemPanel(IGLU plu) {
		this.plu = plu;
		this.initComponents();
	}

	/** This method is called from within the constructor to initialize the form. */
	private void initComponents() {

		this.panel = new JPanel();
		this.oemDirectionsLabel = new JLabel();
		this.applyButton = new JButton();
		this.keyTextArea = new JTextArea();
		this.solutionNameLabel = new JLabel();
		this.solutionNameField = new JTextField();

		this.setBackground(new Color(255, 255, 255));

		this.panel.setBackground(new Color(255, 255, 255));
		this.panel.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));

		this.oemDirectionsLabel.setFont(new Font("Tahoma", 0, 15)); // NOI18N
		this.oemDirectionsLabel.setForeground(new Color(51, 51, 51));
		// A missing bundle or key throws MissingResourceException here, during construction.
		ResourceBundle pluResourceBundle = ResourceBundle.getBundle("com/wellaza/license/client/resources/plu");
		this.oemDirectionsLabel.setText(pluResourceBundle.getString("DeploymentOemDirections"));

		this.applyButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-main-btn-apply-license.png"))); // NOI18N
		// OemApplyListener calls applyOem from another class, which is why that handler is
		// package-private.
		this.applyButton.addActionListener(new OemApplyListener(this));

		this.keyTextArea.setBackground(new Color(255, 255, 255));
		// Rows and columns would set a preferred size, but the layout below fixes the area at 520
		// by 120 pixels, so they do not change its size.
		this.keyTextArea.setColumns(20);
		this.keyTextArea.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		this.keyTextArea.setForeground(new Color(51, 51, 51));
		// Wrapping lets a long key stay visible within the fixed width, breaking at any character
		// because word wrapping is not turned on. The wrapping is visual only: getText returns the
		// text without added line breaks.
		this.keyTextArea.setLineWrap(true);
		this.keyTextArea.setRows(5);
		this.keyTextArea.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));

		this.solutionNameLabel.setFont(new Font("Tahoma", 0, 15)); // NOI18N
		this.solutionNameLabel.setForeground(new Color(51, 51, 51));
		this.solutionNameLabel.setText(pluResourceBundle.getString("DeploymentOemSolutionNameDirections"));

		this.solutionNameField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		this.solutionNameField.setForeground(new Color(51, 51, 51));
		this.solutionNameField.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));

		GroupLayout panelLayout = new GroupLayout(this.panel);
		this.panel.setLayout(panelLayout);
		// Horizontally, the key area, directions label and name field are 520 pixels wide behind a
		// container gap, and the name label is 347 wide. The 352-pixel Apply button is indented 92
		// pixels.
		panelLayout.setHorizontalGroup(
				panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panelLayout.createSequentialGroup()
						.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(panelLayout.createSequentialGroup()
										.addContainerGap()
										.addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(this.keyTextArea, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE)
												.addComponent(this.oemDirectionsLabel, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE)))
												.addGroup(panelLayout.createSequentialGroup()
														.addContainerGap()
														.addComponent(this.solutionNameField, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE))
														.addGroup(panelLayout.createSequentialGroup()
																.addContainerGap()
																.addComponent(this.solutionNameLabel, GroupLayout.PREFERRED_SIZE, 347, GroupLayout.PREFERRED_SIZE))
																.addGroup(panelLayout.createSequentialGroup()
																		.addGap(92, 92, 92)
																		.addComponent(this.applyButton, GroupLayout.PREFERRED_SIZE, 352, GroupLayout.PREFERRED_SIZE)))
																		.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);
		// The vertical order is name label and field, then the key directions, the 120-pixel key
		// area and the 63-pixel Apply button. The sequence has no leading container gap, so the
		// name label starts at the panel's top border.
		panelLayout.setVerticalGroup(
				panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(panelLayout.createSequentialGroup()
						.addComponent(this.solutionNameLabel)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(this.solutionNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addComponent(this.oemDirectionsLabel)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(this.keyTextArea, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addComponent(this.applyButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The outer layout only pads the bordered panel with container gaps and lets it grow in
		// both directions.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(this.panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(this.panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
				);
	}

	/** Called when the Apply button is clicked. */
	final void applyOem(ActionEvent e) {
		// Both values are read as they stand, so spaces and line breaks in the pasted key reach
		// IGLU unchanged.
		String solutionName = this.solutionNameField.getText();
		String keyFileContents = this.keyTextArea.getText();

		// Both values go through the same IGLU.isNullOrEmpty test that NodeLockedPanel uses to
		// enable its button.
		boolean solutionNameValid = !IGLU.isNullOrEmpty(solutionName);
		boolean keyFileContentsValid = !IGLU.isNullOrEmpty(keyFileContents);
		// When either check fails, nothing happens: no message is shown, and both fields keep
		// their text.
		if (solutionNameValid && keyFileContentsValid) {
			// The solution name comes first, then the raw key text; the key is the text area's
			// whole content, not a path.
			this.plu.activate(solutionName, keyFileContents);
		}
	}

	private JButton applyButton;
	private JPanel panel;
	private JLabel oemDirectionsLabel;
	private JTextArea keyTextArea;
	private JTextField solutionNameField;
	private JLabel solutionNameLabel;

}
