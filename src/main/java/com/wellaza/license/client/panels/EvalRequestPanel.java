/*
 * Shows localized directions, a bordered text field and a request button. When the button is
 * clicked, the field's text is sent to the IGLU object. The click travels through
 * EvalRequestListener to onRequestEval, which calls requestEvalLicense with the current text.
 * getEvalField gives outside code the same live value.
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
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * This panel displays a simple form where users can request an
 * evaluation of the toolkit.
 */
public class EvalRequestPanel extends javax.swing.JPanel 
{
	/**
	 * Set once by the constructor; every evaluation request goes through it.
	 */
	private final IGLU license;
	
	public EvalRequestPanel(IGLU license) 
	{
		this.license = license;
		initComponents();
	}
	
	/**
	 * Reads the field on each call, so it reflects edits made after construction. An untouched
	 * field yields an empty string.
	 */
	public String getEvalField() 
	{
		return evalField.getText();
	}
	
	/**
	 * Builds and styles the components and wires the button. It then lays out contentPanel and
	 * places it in this panel.
	 */
	private void initComponents() 
	{
		contentPanel = new JPanel();
		directionsLabel = new JLabel();
		evalField = new JTextField();
		requestButton = new JButton();

		setBackground(Color.WHITE);
		contentPanel.setBackground(Color.WHITE);
		contentPanel.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));
		directionsLabel.setFont(new Font("Tahoma", 0, 15));
		directionsLabel.setForeground(new Color(51, 51, 51));

        // A missing bundle or EvalDirections key makes getBundle or getString throw
        // MissingResourceException during construction.
        final ResourceBundle resources = ResourceBundle.getBundle("com/wellaza/license/client/resources/plu");
        
		directionsLabel.setText(resources.getString("EvalDirections"));

		evalField.setFont(new Font("Tahoma", 0, 12));
		evalField.setForeground(new Color(51, 51, 51));
		evalField.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));

		// The image must be on the classpath: getResource returns null otherwise, and the icon
		// cannot be built from null.
		requestButton.setIcon(new ImageIcon(
				getClass().getResource("/com/wellaza/license/client/resources" +
						"/plu-main-btn-request-eval.png")));
		requestButton.addActionListener(new EvalRequestListener(this));

		GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		// One non-resizable column holds all three rows. The button is fixed at 352 pixels and the
		// field at 520, so the stretchable directions label is widened to 520 unless its own text
		// is wider.
		contentPanelLayout.setHorizontalGroup(
				contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(contentPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
								.addComponent(requestButton, GroupLayout.PREFERRED_SIZE, 352, GroupLayout.PREFERRED_SIZE)
								.addComponent(directionsLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(evalField, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE))
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								);
		// From the top: directions, a related gap, the field at its preferred height, 18 pixels,
		// then the 63-pixel button. Any extra height goes to the bottom gap.
		contentPanelLayout.setVerticalGroup(
				contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(contentPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(directionsLabel)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(evalField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addComponent(requestButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						);

		javax.swing.GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
						);
	}

	/**
	 * Sends the raw text with no trimming or checks here; an empty field is passed on as an empty
	 * string.
	 */
	final void onRequestEval(ActionEvent ev) 
	{
		license.requestEvalLicense(evalField.getText());
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JPanel contentPanel;
	private javax.swing.JLabel directionsLabel;
	private javax.swing.JTextField evalField;
	private javax.swing.JButton requestButton;
	// End of variables declaration//GEN-END:variables
}
