/*
 * Collects an evaluation license typed or pasted by the user and submits it through the IGLU
 * client. The constructor stores the client, then builds a bordered inner panel holding a
 * directions label, a wrapping text area and an Apply button. Clicking Apply runs onApply, which
 * passes any non-empty text from the area to client.installEvalLicense. Directions text and button
 * image are looked up during construction.
 */
package com.wellaza.license.client.panels;

import com.wellaza.license.client.IGLU;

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
 * The Form to display Evaluation Apply Panel
 */
public class EvalApplyPanel extends JPanel {

	/**
	 * Client that receives the license text; set in the constructor and read only in onApply.
	 */
	private IGLU client;

	public EvalApplyPanel(IGLU client) {
		this.client = client;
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
		// ResourceBundle.getBundle throws MissingResourceException when the plu bundle cannot be
		// found, and getString does the same for a missing key, so either gap fails construction
		// instead of leaving the label blank.
		ResourceBundle pluResourceBundle = java.util.ResourceBundle.getBundle("com/wellaza/license/client/resources/plu");
		directionsLabel.setText(pluResourceBundle.getString("EvalManualApplyDirections"));

		applyButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-main-btn-apply-license.png")));
		// The anonymous listener only forwards the click, so onApply runs on the Swing event
		// thread.
		applyButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				onApply(evt);
			}

		});

		licenseTextArea.setBackground(new Color(255, 255, 255));
		licenseTextArea.setColumns(20);
		licenseTextArea.setFont(new Font("Tahoma", 0, 12));
		licenseTextArea.setForeground(new Color(51, 51, 51));
		licenseTextArea.setLineWrap(true);
		licenseTextArea.setRows(5);
		licenseTextArea.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));

		// Label and text area are both fixed at 520 px wide and stacked with 18 px gaps; the text
		// area is 120 px tall, and the 352 by 63 px button sits 89 px in from the left below them.
		GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		contentPanelLayout.setHorizontalGroup(
				contentPanelLayout.createParallelGroup(Alignment.LEADING)
						.addGroup(contentPanelLayout.createSequentialGroup()
								.addContainerGap()
								.addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
										.addGroup(contentPanelLayout.createSequentialGroup()
												.addComponent(directionsLabel, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE)
												.addGap(0, 0, Short.MAX_VALUE))
										.addComponent(licenseTextArea, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE))
								.addContainerGap())
						.addGroup(contentPanelLayout.createSequentialGroup()
								.addGap(89, 89, 89)
								.addComponent(applyButton, GroupLayout.PREFERRED_SIZE, 352, GroupLayout.PREFERRED_SIZE)
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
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

		// The inner panel stretches to fill this panel, with default container gaps on every side.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
								.addContainerGap()
								.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addContainerGap())
		);
		layout.setVerticalGroup(
				layout.createParallelGroup(Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
								.addContainerGap()
								.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addContainerGap())
		);
	}

	/**
	 * Only an empty text area is skipped: nothing is trimmed, so text of spaces or line breaks
	 * alone is still passed to installEvalLicense, and the text area is left unchanged afterwards.
	 */
	final void onApply(ActionEvent evt) {
		final String evalKey = licenseTextArea.getText();
		if ((evalKey != null) && (evalKey.length() > 0)) {
			client.installEvalLicense(evalKey);
		}
	}// GEN-LAST:event_onApply
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JPanel contentPanel;
	private JLabel directionsLabel;
	private JButton applyButton;
	private JTextArea licenseTextArea;
	// End of variables declaration//GEN-END:variables
}
