/*
 * Builds the Swing log-in page and checks its two fields before handing over to IGLU. The button's
 * listener calls onLogIn, which reads the fields through the two getters. If either field is
 * empty, onLogIn shows an error dialog titled from the ErrorTitle property of
 * IGLU.loadPluProperties and stops. Otherwise it calls logIn on IGLU with no arguments, so the
 * fields must still hold the typed values when IGLU reads them.
 */
package com.wellaza.license.client.panels;

import com.wellaza.license.client.IGLU;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Log-in screen of the development licensing: the e-mail and password of the user's account,
 * which IGLU sends to the licensing server. An empty e-mail or password is refused here, before
 * any request.
 */
public class LoginPanel extends javax.swing.JPanel {

	private final IGLU license;

	public LoginPanel(IGLU license) {
		this.license = license;
		// The getters and onLogIn use the fields that initComponents assigns, so it must run
		// first.
		initComponents();
	}

	/**
	 * Builds the log-in screen: a title, directions, the e-mail and password fields and the Log In
	 * button inside a bordered 502x334 panel.
	 */
	private void initComponents() {
		outerPanel = new JPanel();
		contentPanel = new JPanel();
		titleLabel = new JLabel();
		instructionLabel = new JLabel();
		emailLabel = new JLabel();
		emailField = new JTextField();
		passwordLabel = new JLabel();
		passwordField = new JPasswordField();
		loginButton = new JButton();

		setBackground(Color.WHITE);
		outerPanel.setBackground(Color.WHITE);

		contentPanel.setBackground(Color.WHITE);
		contentPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
		contentPanel.setPreferredSize(new java.awt.Dimension(502, 334));

		titleLabel.setFont(new java.awt.Font("Tahoma", 1, 13));
		titleLabel.setText("Log in to manage your toolkit licenses");

		// HTML text lets the label wrap within the width the layout gives it.
		instructionLabel.setText("<html>Enter the e-mail address and password of your Wellaza " +
				"account, then click 'Log In'. Your purchased toolkit and evaluation licenses " +
				"are then listed in the License Manager.</html>");

		emailLabel.setText("E-mail");
		passwordLabel.setText("Password");

		loginButton.setText("Log In");
		// An anonymous listener forwards each click unchanged to onLogIn.
		loginButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				onLogIn(ev);
			}
		});

		GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		// Labels form one column and fields another, separated by an unrelated-size gap. Both
		// fields are 300 pixels wide, and the 120-pixel button shares the fields' left edge.
		contentPanelLayout.setHorizontalGroup(
				contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(contentPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(titleLabel)
								.addComponent(instructionLabel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
								.addGroup(contentPanelLayout.createSequentialGroup()
										.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(emailLabel)
												.addComponent(passwordLabel))
										.addPreferredGap(ComponentPlacement.UNRELATED)
										.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(emailField, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
												.addComponent(passwordField, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
												.addComponent(loginButton, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))))
						.addContainerGap())
				);
		// BASELINE groups line up each label's text with the text inside its field. The button is
		// 39 pixels tall, and the trailing gap takes extra height so the form stays at the top.
		contentPanelLayout.setVerticalGroup(
				contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(contentPanelLayout.createSequentialGroup()
						.addGap(20, 20, 20)
						.addComponent(titleLabel)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(instructionLabel, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(emailLabel)
								.addComponent(emailField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(ComponentPlacement.RELATED)
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(passwordLabel)
								.addComponent(passwordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addGap(18, 18, 18)
						.addComponent(loginButton, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		GroupLayout outerPanelLayout = new GroupLayout(outerPanel);
		outerPanel.setLayout(outerPanelLayout);
		// The flexible leading gap and trailing alignment push the content panel to the right
		// edge; vertically it stays at the top.
		outerPanelLayout.setHorizontalGroup(
				outerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, outerPanelLayout.createSequentialGroup()
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap())
				);
		outerPanelLayout.setVerticalGroup(
				outerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(outerPanelLayout.createSequentialGroup()
						.addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(0, 0, Short.MAX_VALUE))
				);

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(outerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap()));
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(outerPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap()));
	}

	/** The e-mail as typed, without surrounding blanks. */
	public String getEmail() {
		// Because of trim, an e-mail of only blanks counts as empty in onLogIn.
		return emailField.getText().trim();
	}

	public String getPassword() {
		// The String is built from the char array of the field's current content. It is not
		// trimmed, so a password of spaces passes the empty check.
		return new String(passwordField.getPassword());
	}

	/**
	 * Both fields must be filled; IGLU then logs in with them through getEmail and getPassword.
	 */
	final void onLogIn(ActionEvent ev) {
		if (getEmail().isEmpty() || getPassword().isEmpty()) {
			// The message dialog is modal, so the method returns only after the user dismisses it,
			// and no log-in is attempted.
			JOptionPane.showMessageDialog(this, "Please enter your e-mail and password.",
					IGLU.loadPluProperties().getProperty("ErrorTitle"), JOptionPane.ERROR_MESSAGE);
			return;
		}
		license.logIn();
	}

	private javax.swing.JPanel outerPanel;
	private javax.swing.JPanel contentPanel;
	private javax.swing.JLabel titleLabel;
	private javax.swing.JLabel instructionLabel;
	private javax.swing.JLabel emailLabel;
	private javax.swing.JTextField emailField;
	private javax.swing.JLabel passwordLabel;
	private javax.swing.JPasswordField passwordField;
	private javax.swing.JButton loginButton;
}
