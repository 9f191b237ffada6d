/*
 * Collects a licensing configuration file path, a solution name and an access key, and passes them
 * to IGLU.configure when Acquire is clicked. The Acquire button starts disabled and is re-enabled
 * only through updateAcquireButton, which two document listeners call on every edit of the path
 * and solution name fields. Browse opens one shared JFileChooser, remembers the chosen file's
 * directory for the next time, and writes the absolute path into the path field. That write in
 * turn fires the path listener. Button clicks reach this panel through small listener classes that
 * call its package-private handlers.
 */
package com.wellaza.license.client.panels;

import com.wellaza.license.client.IGLU;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * Panel for Node-Locked licensing. This panel has a field for the user to enter
 * the path to the config file, a field for the solution name and a field for
 * the access key. Clicking the Acquire button hands these values to the IGLU.
 */
public class NodeLockedPanel extends JPanel {

	/**
	 * Owning controller; it receives the three field values on Acquire.
	 */
	private IGLU plu;
	/**
	 * Directory the file chooser opens in. It starts as the process working directory and then
	 * follows the parent of each approved selection.
	 */
	private File lastDirectory = new File(".");

	private JLabel accessKeyLabel;
	/**
	 * The access key is read on Acquire, but unlike the other two fields it has no listener and
	 * does not decide whether the button is enabled. An empty key therefore still reaches
	 * IGLU.configure.
	 */
	private JTextField accessKeyField;

	private JButton acquireButton;
	private JButton browseButton;
	private JPanel contentPanel;
	private JTextField licenseFileField;
	private JLabel directionsLabel;
	/**
	 * One chooser is kept for the panel's lifetime, so every Browse reuses the same dialog, given
	 * a new title and start directory each time.
	 */
	private JFileChooser fileChooser;
	private JLabel solutionNameLabel;
	private JTextField solutionNameField;

	/** Creates new form NodeLockedPanel */
	public NodeLockedPanel(IGLU plu) {
		this.plu = plu;
		// initComponents must run before the listeners below are attached, because it creates the
		// two fields whose documents they watch. Reversing the order would throw a
		// NullPointerException.
		this.initComponents();

		// This panel uses document listeners instead of action listeners to
		// enable the Acquire button
		// only when both the path field and solution name field are populated.
		licenseFileField.getDocument().addDocumentListener(new PathFieldListener(this));
		solutionNameField.getDocument().addDocumentListener(new SolutionNameFieldListener(this));
	}

	/**
	 * Sets the state of the Acquire button based on the contents of the path
	 * field and solution name field. Called by the document listeners.
	 */
	final void updateAcquireButton() {
		// Both fields are re-read on each call rather than tracked one by one, so the result
		// reflects the current text of both, whichever document fired.
		boolean pathFieldComplete = !IGLU.isNullOrEmpty(this.licenseFileField.getText());
		boolean solutionNameFieldComplete = !IGLU.isNullOrEmpty(this.solutionNameField.getText());
		// The button is enabled only when IGLU.isNullOrEmpty returns false for both texts; the
		// access key plays no part in this decision.
		this.acquireButton.setEnabled(pathFieldComplete && solutionNameFieldComplete);
	}

	/** This method is called from within the constructor to initialize the form. */
	private void initComponents() {

		// Created here but shown only from browseForLicenseFile.
		fileChooser = new JFileChooser();
		contentPanel = new JPanel();
		browseButton = new JButton();
		licenseFileField = new JTextField();
		solutionNameLabel = new JLabel();
		solutionNameField = new JTextField();
		acquireButton = new JButton();
		directionsLabel = new JLabel();
		accessKeyLabel = new JLabel();
		accessKeyField = new JTextField();

		this.setBackground(new Color(255, 255, 255));

		contentPanel.setBackground(new Color(255, 255, 255));
		contentPanel.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));

		browseButton.setBackground(new Color(255, 255, 255));
		browseButton.setFont(new Font("Tahoma", 0, 18)); // NOI18N
		browseButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-btn-browse.png"))); // NOI18N
		browseButton.addActionListener(new BrowseActionListener(this));

		licenseFileField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		licenseFileField.setForeground(new Color(51, 51, 51));
		licenseFileField.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));

		solutionNameLabel.setFont(new Font("Tahoma", 0, 15)); // NOI18N
		solutionNameLabel.setForeground(new Color(51, 51, 51));
		// The bundle is reused for the three label texts below. A missing key throws
		// MissingResourceException out of the constructor.
		ResourceBundle pluResourceBundle = ResourceBundle.getBundle("com/wellaza/license/client/resources/plu");
		solutionNameLabel.setText(pluResourceBundle.getString("DeploymentNodeLockedSolutionNameDirections"));

		solutionNameField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		solutionNameField.setForeground(new Color(51, 51, 51));
		solutionNameField.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));

		acquireButton.setBackground(new Color(255, 255, 255));
		acquireButton.setFont(new Font("Tahoma", 0, 18)); // NOI18N
		acquireButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-main-btn-acquire-license.png"))); // NOI18N
		// The button starts disabled because both watched fields start with empty text, and no
		// document event fires until that text changes.
		acquireButton.setEnabled(false);
		acquireButton.addActionListener(new AcquireActionListener(this));

		directionsLabel.setFont(new Font("Tahoma", 0, 15)); // NOI18N
		directionsLabel.setForeground(new Color(51, 51, 51));
		directionsLabel.setText(pluResourceBundle.getString("DeploymentNodeLockedDirections"));

		accessKeyLabel.setFont(new Font("Tahoma", 0, 15)); // NOI18N
		accessKeyLabel.setForeground(new Color(51, 51, 51));
		accessKeyLabel.setText(pluResourceBundle.getString("DeploymentNodeLockedAccessKeyDirections"));

		accessKeyField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		accessKeyField.setForeground(new Color(51, 51, 51));
		accessKeyField.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));

		GroupLayout contentPanelLayout = new GroupLayout(this.contentPanel);
		this.contentPanel.setLayout(contentPanelLayout);
		// Horizontally, the directions label, path field, solution name field and access key field
		// line up at 520 pixels wide. Browse is indented 30 pixels and is 167 wide, and the
		// 352-pixel Acquire button is pushed to the right edge by a flexible gap.
		contentPanelLayout.setHorizontalGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				contentPanelLayout.createSequentialGroup().addGroup(
						contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
								contentPanelLayout.createSequentialGroup().addGroup(
										contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addGroup(GroupLayout.Alignment.LEADING, contentPanelLayout.createSequentialGroup().addGap(30, 30, 30).addComponent(this.browseButton, GroupLayout.PREFERRED_SIZE, 167, GroupLayout.PREFERRED_SIZE)).addGroup(GroupLayout.Alignment.LEADING, contentPanelLayout.createSequentialGroup().addContainerGap().addGroup(
												contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(this.licenseFileField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE).addComponent(this.directionsLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))).addGap(0, 0, Short.MAX_VALUE)).addGroup(contentPanelLayout.createSequentialGroup().addContainerGap().addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(contentPanelLayout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(this.acquireButton, GroupLayout.PREFERRED_SIZE, 352, GroupLayout.PREFERRED_SIZE)).addComponent(this.solutionNameLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.solutionNameField, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE).addComponent(this.accessKeyLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))).addContainerGap()).addGroup(contentPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.accessKeyField, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// The vertical order is directions, path field, Browse at 39 pixels, solution name label
		// and field, then access key label and field. An 18-pixel gap follows, then the 63-pixel
		// Acquire button, with at least 18 pixels below it.
		contentPanelLayout.setVerticalGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(contentPanelLayout.createSequentialGroup().addContainerGap().addComponent(this.directionsLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.licenseFileField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.browseButton, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.solutionNameLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.solutionNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.accessKeyLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.accessKeyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addComponent(this.acquireButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE).addContainerGap(18, Short.MAX_VALUE)));

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
	}

	/** Called when the Browse button is clicked. */
	final void browseForLicenseFile(ActionEvent e) {

		// The title comes from IGLU's properties, unlike the labels, which use the resource bundle.
		String browseTitle = IGLU.loadPluProperties().getProperty("BrowseLicensingConfigFileTitle");
		// Properties.getProperty yields null when the key is absent, and that null is passed to
		// the chooser as is.
		this.fileChooser.setDialogTitle(browseTitle);
		// If lastDirectory is null, JFileChooser.setCurrentDirectory falls back to the user's
		// default directory.
		this.fileChooser.setCurrentDirectory(this.lastDirectory);


		// This call blocks until the modal dialog closes. Only APPROVE_OPTION changes state, so
		// Cancel or a dialog error leaves the field and lastDirectory as they were.
		int result = this.fileChooser.showOpenDialog(this);
		if (result == JFileChooser.APPROVE_OPTION) {
			File selectedFile = this.fileChooser.getSelectedFile();
			// getParentFile returns null only when the selection has no parent, such as a
			// filesystem root; the next Browse then opens in the default directory.
			this.lastDirectory = selectedFile.getParentFile();
			String filePath = selectedFile.getAbsolutePath();
			// setText fires document events on the path field, so PathFieldListener re-evaluates
			// the Acquire button with no extra code here.
			this.licenseFileField.setText(filePath);
		}
	}

	/** Called when the Acquire button is clicked. */
	@SuppressWarnings("unused")
	final void acquireLicense(ActionEvent e) {
		// The argument order is panel, path, access key, solution name, which differs from the
		// on-screen order of name before key. Values are passed untrimmed; the only check is the
		// enabling of the button.
		this.plu.configure(this, this.licenseFileField.getText(), this.accessKeyField.getText(), this.solutionNameField.getText());
	}

	/** Nothing to do to update this panel. */
	public void refresh() {
	}
}
