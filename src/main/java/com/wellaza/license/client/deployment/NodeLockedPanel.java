/*
 * Builds a Swing form for node-locked licensing: the user picks a licensing config file with a
 * file chooser, types a solution name and an optional access key, then presses Acquire, which
 * passes the panel and the three field texts to licenseClient.configure. Document listeners on the
 * config path and solution name fields re-run updateAcquireButton on every edit. As a result,
 * Acquire starts disabled and is enabled only while neither field is null-or-empty according to
 * IGSLU.isNullOrEmpty. Browse remembers the folder of the last chosen file. refresh and commit
 * change nothing, so entered values last as long as the panel instance.
 */
package com.wellaza.license.client.deployment;

import com.wellaza.license.client.IGSLU;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Properties;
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
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class NodeLockedPanel extends JPanel {

	private IGSLU licenseClient;
	/**
	 * Starts at the working directory and is replaced after each approved selection, so the
	 * chooser reopens where the user last picked a file.
	 */
	private File lastDirectory = new File(".");

	public NodeLockedPanel(IGSLU licenseClient) {
		this.licenseClient = licenseClient;
		// Must run before the listeners are attached, because configPathField and
		// solutionNameField stay null until initComponents creates them.
		initComponents();

		// Every kind of document change, including deleting the last character, re-evaluates the
		// button, so clearing the path disables Acquire again.
		configPathField.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void removeUpdate(DocumentEvent e) {
				updateAcquireButton();
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				updateAcquireButton();
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				updateAcquireButton();
			}
		});
		// The access key field gets no listener, so its content never affects whether Acquire is
		// enabled.
		solutionNameField.getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void removeUpdate(DocumentEvent e) {
				updateAcquireButton();
			}

			@Override
			public void insertUpdate(DocumentEvent e) {
				updateAcquireButton();
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				updateAcquireButton();
			}
		});

	}

	/**
	 * Enables the "Acquire" button only when both the config path and the solution name are filled in.
	 */
	final void updateAcquireButton() {
		// Only presence is checked: a typed path that names no existing file still counts as
		// valid. For example, with path "x.cfg" and an empty solution name, the result is true &&
		// false, so the button stays disabled.
		boolean configPathValid = !IGSLU.isNullOrEmpty(configPathField.getText());
		boolean solutionNameValid = !IGSLU.isNullOrEmpty(solutionNameField.getText());
		acquireButton.setEnabled(configPathValid && solutionNameValid);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {

		// The single chooser is reused on every Browse click, so it keeps its state between
		// dialogs.
		fileChooser = new JFileChooser();
		formPanel = new JPanel();
		browseButton = new JButton();
		configPathField = new JTextField();
		acquireButton = new JButton();
		directionsLabel = new JLabel();
		solutionNameLabel = new JLabel();
		solutionNameField = new JTextField();
		accessKeyLabel = new JLabel();
		accessKeyField = new JTextField();

		setBackground(new Color(255, 255, 255));

		formPanel.setBackground(new Color(255, 255, 255));
		formPanel.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));

		browseButton.setBackground(new Color(255, 255, 255));
		browseButton.setFont(new Font("Tahoma", 0, 18)); // NOI18N
		browseButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-btn-browse.png"))); // NOI18N
		browseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onBrowseClicked(evt);
			}
		});

		configPathField.setFont(new Font("Tahoma", 0, 12)); // NOI18N
		configPathField.setForeground(new Color(51, 51, 51));
		configPathField.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));

		acquireButton.setBackground(new Color(255, 255, 255));
		acquireButton.setFont(new Font("Tahoma", 0, 18)); // NOI18N
		acquireButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-main-btn-acquire-license.png"))); // NOI18N
		// Both fields start empty, so Acquire begins disabled until the listeners see text in
		// each.
		acquireButton.setEnabled(false);
		acquireButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				onAcquireClicked(evt);
			}
		});

		directionsLabel.setFont(new Font("Tahoma", 0, 15)); // NOI18N
		directionsLabel.setForeground(new Color(51, 51, 51));
		// getString throws MissingResourceException if the key is absent, which would abort
		// construction of the panel.
		ResourceBundle bundle = ResourceBundle.getBundle("com/wellaza/license/client/resources/plu");
		directionsLabel.setText(bundle.getString("DeploymentNodeLockedDirections"));

		solutionNameLabel.setFont(new Font("Tahoma", 0, 15)); // NOI18N
		solutionNameLabel.setText("Provide solution name.");

		accessKeyLabel.setFont(new Font("Tahoma", 0, 15)); // NOI18N
		accessKeyLabel.setText("(Optional) Provide access key.");

		GroupLayout formPanelLayout = new GroupLayout(formPanel);
		formPanel.setLayout(formPanelLayout);
		// The directions label is fixed at 520 px and pushed right with a 12 px margin. The left
		// column is non-resizable, so its width comes from its widest preferred member, the 512 px
		// solution label, and the stretchable fields share that width.
		formPanelLayout.setHorizontalGroup(
			formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, formPanelLayout.createSequentialGroup()
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(directionsLabel, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE)
				.addGap(12, 12, 12))
			.addGroup(formPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
						.addGroup(formPanelLayout.createSequentialGroup()
							.addGap(31, 31, 31)
							.addComponent(browseButton, GroupLayout.PREFERRED_SIZE, 167, GroupLayout.PREFERRED_SIZE))
						.addComponent(acquireButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 352, GroupLayout.PREFERRED_SIZE)
						.addComponent(solutionNameLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 512, Short.MAX_VALUE)
						.addComponent(solutionNameField)
						.addComponent(configPathField))
					.addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
						.addComponent(accessKeyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(accessKeyField, GroupLayout.PREFERRED_SIZE, 512, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// Top-to-bottom order is directions, path, Browse (39 px tall), solution name, access key,
		// then Acquire (63 px tall). Only the gap above Acquire has an unbounded maximum, so spare
		// height collects there.
		formPanelLayout.setVerticalGroup(
			formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(formPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(directionsLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(configPathField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(browseButton, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
				.addGap(21, 21, 21)
				.addComponent(solutionNameLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(solutionNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGap(18, 18, 18)
				.addComponent(accessKeyLabel)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(accessKeyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 18, Short.MAX_VALUE)
				.addComponent(acquireButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
				.addContainerGap())
		);

		// The form is held at 533 px wide with container padding, and it stretches vertically to
		// fill this panel.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(formPanel, GroupLayout.PREFERRED_SIZE, 533, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap())
		);
	}

	/**
	 * This action handles the interaction when the user clicks the "Browse" button. Opens a
	 * file chooser and allows the user to choose a "Licensing Config" file.
	 */
	final void onBrowseClicked(ActionEvent evt) {

		Properties properties = IGSLU.getMessages();
		final String title = properties.getProperty("BrowseLicensingConfigFileTitle");
		fileChooser.setDialogTitle(title);
		fileChooser.setCurrentDirectory(lastDirectory);
		// The dialog is modal and blocks until closed; cancel or error leaves both the field and
		// lastDirectory unchanged.
		int returned = fileChooser.showOpenDialog(this);
		if (returned == JFileChooser.APPROVE_OPTION) {
			File file = fileChooser.getSelectedFile();
			lastDirectory = file.getParentFile();
			// Setting the field text below fires its document listener. For example, choosing
			// /opt/lic/app.cfg stores /opt/lic as lastDirectory, and Acquire enables at once if a
			// solution name is already present.
			String path = file.getAbsolutePath();

			// Show the path of the file that the user selected
			configPathField.setText(path);
		}
	}

	/**
	 * This action handles the interaction when the user clicks the "Acquire" button.
	 * Takes the config path, access key, and solution name values provided by the user and uses them to acquire
	 * a license.
	 */
	final void onAcquireClicked(ActionEvent evt) {
		// No checks happen here beyond the button's enabled state. An untouched access key field
		// is passed as an empty string, not null.
		licenseClient.configure(this, configPathField.getText(), accessKeyField.getText(), solutionNameField.getText());
	}

	/**
	 * These components are declared after their use but assigned in initComponents, so they are
	 * null until the constructor has called it.
	 */
	private JLabel accessKeyLabel;
	private JTextField accessKeyField;
	private JButton acquireButton;
	private JButton browseButton;
	private JPanel formPanel;
	private JTextField configPathField;
	private JLabel directionsLabel;
	private JFileChooser fileChooser;
	private JLabel solutionNameLabel;
	private JTextField solutionNameField;

	/**
	 * NodeLockedPage forwards its refresh here only after the panel has been built; nothing is
	 * reloaded, so the fields keep what the user typed.
	 */
	public void refresh() {
		// Nothing to do here
	}

	/**
	 * Called by NodeLockedStep.onHide; the entered values stay in the fields for the next visit.
	 */
	public void commit() {
		// Nothing to do here: the field listeners keep the Acquire button in line with the fields
	}
}
