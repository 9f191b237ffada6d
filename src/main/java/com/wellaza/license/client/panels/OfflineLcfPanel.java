/*
 * Builds the Swing page that takes the path of a License Configuration File and hands it to IGLU.
 * The field's key listener, the browse label's mouse listener and the Next button's action
 * listener are each built with this panel. handleKey keeps Next's enabled state in step with the
 * field text and is also called directly after construction and after a file is chosen.
 * handleAction passes the trimmed path to loadLicenseConfigurationFile on IGLU, which does the
 * reading and the error reporting.
 */
package com.wellaza.license.client.panels;

import com.wellaza.license.client.IGLU;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Last screen of the Offline License Registration process: the user names the License
 * Configuration File downloaded from the registration web page, and 'Next' installs its licenses
 * in the License Manager in offline mode.
 */
public class OfflineLcfPanel extends javax.swing.JPanel 
{
	private final IGLU license;
	
	public OfflineLcfPanel(IGLU license) 
	{
		this.license = license;
		// handleKey reads fileField and sets nextButton, both created by initComponents, so this
		// call must come first.
		initComponents();
		// Next stays disabled until a file name is entered or chosen.
		handleKey();
	}

	/**
	 * Builds the form inside a bordered 502x334 content panel: heading, instructions, file name
	 * field, browse link and Next button.
	 */
	private void initComponents() 
	{
		outerPanel = new JPanel();
		contentPanel = new JPanel();
		titleLabel = new JLabel();
		instructions = new JLabel();
		fileField = new JTextField();
		browseLabel = new JLabel();
		nextButton = new JButton();

		setBackground(Color.WHITE);
		outerPanel.setBackground(Color.WHITE);
		contentPanel.setBackground(Color.WHITE);
		contentPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		contentPanel.setPreferredSize(new Dimension(502, 334));
		titleLabel.setFont(new Font("Tahoma", 1, 13));
		titleLabel.setText("Open your License Configuration File");
		// HTML text lets the instructions wrap within the column width the layout assigns.
		instructions.setText("<html>Enter the location of the License Configuration File you "
				+ "downloaded from the Offline License Registration web page, or browse for it. "
				+ "Click 'Next' to install its licenses on this device.</html>");
		// Every key typed in the field refreshes the Next button.
		fileField.addKeyListener(new KeyRefreshListener(this));
		// Styled as a link with colored text and a hand cursor. A JLabel has no action of its own,
		// so clicks are handled only through the mouse listener added below.
		browseLabel.setForeground(new Color(90, 186, 174));
		browseLabel.setText("Browse for the License Configuration File");
		browseLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
		browseLabel.addMouseListener(new ForwardingMouseListener(this));
		nextButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/" +
				"resources/plu-main-btn-next.png")));
		nextButton.addActionListener(new ForwardingActionListener(this));

		GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		// The title and path field stretch to the column width, and the instructions follow it
		// through a preferred width of 0. The 210-pixel Next button is indented by a fixed
		// 129-pixel gap.
		contentPanelLayout.setHorizontalGroup(
			contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(contentPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(instructions, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
					.addComponent(fileField)
					.addComponent(browseLabel)
					.addGroup(contentPanelLayout.createSequentialGroup()
						.addGap(129, 129, 129)
						.addComponent(nextButton, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap())
			);
		// From top to bottom: title, 18-pixel gap, 54-pixel instructions, path field, browse link,
		// 18-pixel gap and the 62-pixel Next button. The trailing gap absorbs extra height.
		contentPanelLayout.setVerticalGroup(
			contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(contentPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(titleLabel)
				.addGap(18, 18, 18)
				.addComponent(instructions, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.RELATED)
				.addComponent(fileField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.UNRELATED)
				.addComponent(browseLabel)
				.addGap(18, 18, 18)
				.addComponent(nextButton, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);

		GroupLayout outerPanelLayout = new GroupLayout(outerPanel);
		outerPanel.setLayout(outerPanelLayout);
		outerPanelLayout.setHorizontalGroup(
				outerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, outerPanelLayout.createSequentialGroup()
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addContainerGap())
				);
		// On this axis the content panel is placed straight into the parallel group at its
		// preferred height, aligned to the top.
		outerPanelLayout.setVerticalGroup(
				outerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				);

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addComponent(outerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addContainerGap()));
		// The outer panel keeps its preferred height and the flexible gap below takes the rest, so
		// the form stays at the top of a taller page.
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addComponent(outerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
	}

	/**
	 * Next: IGLU reads the named file; on a missing, malformed or incompatible file it shows a
	 * message and this page stays.
	 */
	void handleAction(ActionEvent ev) 
	{
		// Only the trimmed text is passed, so leading or trailing blanks never reach the file
		// lookup; the field itself still shows them.
		license.loadLicenseConfigurationFile(fileField.getText().trim());
	}

	/**
	 * The browse link: a chosen file's path replaces the field's text.
	 */
	void handleMouse(MouseEvent me) 
	{
		// A new chooser is made on each click, so it opens in its default directory rather than
		// the folder last browsed.
		JFileChooser chooser = new JFileChooser();
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			// If the dialog is cancelled or closed, the field keeps its previous text and Next is
			// left as it was.
			fileField.setText(chooser.getSelectedFile().getPath());
			// setText fires no key events, so the button state is refreshed here explicitly.
			handleKey();
		}
	}

	/**
	 * Next is enabled only while the field holds a file name.
	 */
	void handleKey() 
	{
		// Text of only blanks counts as empty, which matches the trimming in handleAction.
		nextButton.setEnabled(!fileField.getText().trim().isEmpty());
	}

	private javax.swing.JPanel outerPanel;
	private javax.swing.JPanel contentPanel;
	private JLabel titleLabel;
	private JLabel instructions;
	private JTextField fileField;
	private JLabel browseLabel;
	private JButton nextButton;
}
