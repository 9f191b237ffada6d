/*
 * Shows the closing success screen: a directions message, a success icon, an optional expiration
 * date and an Exit button. Callers fill it through setDirections and setExpirationDate, where a
 * null date hides both expiration labels and a null directions string keeps the current text.
 * getExpirationDate reads the date label back with its first and last characters removed, and Exit
 * closes the client with the code of ErrorCode.Finish.
 */
package com.wellaza.license.client.panels;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.ErrorCode;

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
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

/**
 * The final success panel
 */
public class EvalSuccessPanel extends JPanel {

	/**
	 * The client for this panel
	 */
	private final IGLU client;

	/**
	 * Creates new form EvalSuccessPanel
	 */
	public EvalSuccessPanel(IGLU client) {
		// The final client is assigned before the widgets are built, so it is already set whenever
		// the Exit listener can fire.
		this.client = client;
		initComponents();
	}

	/**
	 * Reads the label text, so it returns whatever the label holds even while hidden. Example: the
	 * initial placeholder MM/DD/YYYY, 10 characters, becomes substring(1, 9), that is M/DD/YYY; no
	 * check is made that the removed characters are delimiters.
	 */
	public String getExpirationDate() {
		String expiration = expirationDateLabel.getText();

		// For a single character substring(1, 0) would throw, so shorter texts return an empty
		// string here; a text of exactly two characters reaches the else branch and yields an
		// empty string from substring(1, 1).
		if ((expiration == null) || (expiration.length() < 2)) {
			expiration = "";
		} else if (expiration.length() > 1) {
			// strip the first and last character
			expiration = expiration.substring(1, expiration.length() - 1);
		}

		return expiration;
	}

	/**
	 * Sets the expirationDateLabel, or hides the expiration labels if the date is null
	 */
	public void setExpirationDate(String expirationDate) {
		// If this is set to null, hide the labels, otherwise set the info on the labels
		if (expirationDate == null) {
			// Hiding keeps the label's earlier text, so getExpirationDate still returns that value
			// stripped after the date is cleared.
			this.expirationTitleLabel.setVisible(false);
			this.expirationDateLabel.setVisible(false);
		} else {
			this.expirationTitleLabel.setVisible(true);
			this.expirationDateLabel.setVisible(true);
			// The text is stored as given; an empty string keeps both labels visible but shows no
			// date.
			this.expirationDateLabel.setText(expirationDate);
		}
	}

	/**
	 * Sets the directionsLabel if it is not null
	 */
	public void setDirections(String directions) {
		// A null keeps the EvalSuccessDirections text from the bundle or the last value set.
		if (directions != null) {
			this.directionsLabel.setText(directions);
		}
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		contentPanel = new JPanel();
		directionsLabel = new JLabel();
		expirationTitleLabel = new JLabel();
		expirationDateLabel = new JLabel();
		exitButton = new JButton();
		successIconLabel = new JLabel();

		setBackground(Color.WHITE);

		contentPanel.setBackground(Color.WHITE);
		contentPanel.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));

		directionsLabel.setFont(new Font("Tahoma", 0, 15));
		directionsLabel.setForeground(new Color(51, 51, 51));
		ResourceBundle pluResourceBundle = java.util.ResourceBundle.getBundle("com/wellaza/license/client/resources/plu");
		directionsLabel.setText(pluResourceBundle.getString("EvalSuccessDirections"));

		expirationTitleLabel.setFont(new Font("Tahoma", 0, 24));
		expirationTitleLabel.setForeground(new Color(51, 51, 51));
		expirationTitleLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		expirationTitleLabel.setText(pluResourceBundle.getString("ExpirationDateTitle"));

		expirationDateLabel.setFont(new Font("Tahoma", 0, 24));
		expirationDateLabel.setForeground(new Color(51, 51, 51));
		// Placeholder that remains until setExpirationDate supplies a date.
		expirationDateLabel.setText("MM/DD/YYYY");

		// The listener only forwards the click to onExit on the Swing event thread.
		exitButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-btn-exit.png")));
		exitButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				onExit(evt);
			}

		});

		successIconLabel.setBackground(Color.WHITE);
		successIconLabel.setHorizontalAlignment(SwingConstants.CENTER);
		successIconLabel.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-icon-success.png")));

		// The icon and the title label may stretch across the width while the date label stays at
		// 245 px after an unrelated-component gap; the Exit button is 216 px wide and indented 162
		// px.
		GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		contentPanelLayout.setHorizontalGroup(
				contentPanelLayout.createParallelGroup(Alignment.LEADING)
						.addGroup(contentPanelLayout.createSequentialGroup()
								.addContainerGap()
								.addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
										.addComponent(successIconLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addGroup(contentPanelLayout.createSequentialGroup()
												.addComponent(expirationTitleLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addPreferredGap(ComponentPlacement.UNRELATED)
												.addComponent(expirationDateLabel, GroupLayout.PREFERRED_SIZE, 245, GroupLayout.PREFERRED_SIZE))
										.addGroup(contentPanelLayout.createSequentialGroup()
												.addComponent(directionsLabel, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE)
												.addGap(0, 0, Short.MAX_VALUE)))
								.addContainerGap())
						.addGroup(contentPanelLayout.createSequentialGroup()
								.addGap(162, 162, 162)
								.addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 216, GroupLayout.PREFERRED_SIZE)
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// Title and date share a baseline; the gap above Exit is at least 18 px and can grow,
		// which pins the 63 px button to the bottom of the inner panel.
		contentPanelLayout.setVerticalGroup(
				contentPanelLayout.createParallelGroup(Alignment.LEADING)
						.addGroup(contentPanelLayout.createSequentialGroup()
								.addContainerGap()
								.addComponent(directionsLabel)
								.addGap(18, 18, 18)
								.addComponent(successIconLabel, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE)
								.addGap(18, 18, 18)
								.addGroup(contentPanelLayout.createParallelGroup(Alignment.BASELINE)
										.addComponent(expirationTitleLabel)
										.addComponent(expirationDateLabel))
								.addGap(18, 18, Short.MAX_VALUE)
								.addComponent(exitButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
								.addContainerGap())
		);

		// Unlike the vertical group, the right-hand gap here may also grow, so extra width can go
		// to either the inner panel or that gap.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
								.addContainerGap()
								.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		layout.setVerticalGroup(
				layout.createParallelGroup(Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
								.addContainerGap()
								.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addContainerGap())
		);
	}// </editor-fold>//GEN-END:initComponents

	private void onExit(ActionEvent evt)
	{
		// Exit is the only button on this panel, so this call is its one way out; the evt argument
		// is not read.
		client.close(ErrorCode.Finish.getCode());
	}//GEN-LAST:event_onExit
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JPanel contentPanel;
	private JLabel directionsLabel;
	private JLabel expirationTitleLabel;
	private JLabel expirationDateLabel;
	private JButton exitButton;
	private JLabel successIconLabel;
	// End of variables declaration//GEN-END:variables
}
