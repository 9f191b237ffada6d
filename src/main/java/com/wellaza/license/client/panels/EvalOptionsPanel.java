/*
 * Offers two ways to obtain an evaluation license and then moves on to the apply page. Each
 * button's listener calls a handler that asks the IGLU client for the evaluation URL; when it is
 * non-empty, the web button opens it with IGLU.openUrl and the other button hands it to
 * IGLU.saveLicenseAs. Both handlers then call client.showPage(LicenseMode.EvalApply, true, 1)
 * whether or not a URL was available.
 */
package com.wellaza.license.client.panels;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseMode;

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

/**
 * The Form to Display Evaluation Option Selection
 */
public class EvalOptionsPanel extends JPanel {

	/**
	 * Source of the evaluation URL and of page navigation; read only by the two handlers.
	 */
	private IGLU client;

	public EvalOptionsPanel(IGLU client) {
		this.client = client;
		initComponents();
	}

	private void initComponents() {

		contentPanel = new JPanel();
		directionsLabel = new JLabel();
		licenseWebButton = new JButton();
		licenseAnotherButton = new JButton();

		setBackground(Color.WHITE);


		contentPanel.setBackground(Color.WHITE);
		contentPanel.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));

		directionsLabel.setFont(new Font("Tahoma", 0, 15));
		directionsLabel.setForeground(new Color(51, 51, 51));
		ResourceBundle pluResourceBundle = java.util.ResourceBundle.getBundle("com/wellaza/license/client/resources/plu");
		// Uses the EvalManualDirections key; a missing key makes getString throw and stops
		// construction.
		directionsLabel.setText(pluResourceBundle.getString("EvalManualDirections"));

		licenseWebButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-main-btn-license-web.png")));
		// Each listener only forwards the event, so the handlers run on the Swing event thread.
		licenseWebButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				onLicenseWeb(evt);
			}

		});

		licenseAnotherButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-main-btn-license-another.png")));
		licenseAnotherButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent evt)
			{
				onLicenseAnother(evt);
			}

		});

		// All three components share one left-aligned column: the label is fixed at 520 px and
		// both buttons at 352 px wide.
		GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		contentPanelLayout.setHorizontalGroup(
				contentPanelLayout.createParallelGroup(Alignment.LEADING)
						.addGroup(contentPanelLayout.createSequentialGroup()
								.addContainerGap()
								.addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
										.addComponent(directionsLabel, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE)
										.addComponent(licenseAnotherButton, GroupLayout.PREFERRED_SIZE, 352, GroupLayout.PREFERRED_SIZE)
										.addComponent(licenseWebButton, GroupLayout.PREFERRED_SIZE, 352, GroupLayout.PREFERRED_SIZE))
								.addContainerGap())
		);
		// Vertically the label comes first, then the web button and the other button, each 63 px
		// tall, with 18 px gaps; a growing bottom gap keeps them at the top.
		contentPanelLayout.setVerticalGroup(
				contentPanelLayout.createParallelGroup(Alignment.LEADING)
						.addGroup(contentPanelLayout.createSequentialGroup()
								.addContainerGap()
								.addComponent(directionsLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addGap(18, 18, 18)
								.addComponent(licenseWebButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
								.addGap(18, 18, 18)
								.addComponent(licenseAnotherButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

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
	 * The evt argument is not read. The showPage call sits outside the URL check, so a null or
	 * empty URL skips only the opening step and the user still reaches the apply page.
	 */
	final void onLicenseWeb(ActionEvent evt) {
		// get the Eval Url
		final String evalUrl = client.getEvalUrl();

		// if it is not null or empty
		if (!IGLU.isNullOrEmpty(evalUrl)) {
			// open the link
			IGLU.openUrl(evalUrl);
		}

		// go to the apply step
		client.showPage(LicenseMode.EvalApply, true, 1);
	}//GEN-LAST:event_onLicenseWeb

	/**
	 * Same flow as onLicenseWeb with IGLU.saveLicenseAs in place of openUrl; the apply page is
	 * shown after the save call returns, whatever that call did.
	 */
	final void onLicenseAnother(ActionEvent evt) {
		// get the Eval Url
		final String evalUrl = client.getEvalUrl();

		// if it is not null or empty
		if (!IGLU.isNullOrEmpty(evalUrl)) {
			// save the Link with the Save Dialog.
			IGLU.saveLicenseAs(evalUrl);
		}

		// go to the apply step
		client.showPage(LicenseMode.EvalApply, true, 1);
	}//GEN-LAST:event_onLicenseAnother
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JPanel contentPanel;
	private JLabel directionsLabel;
	private JButton licenseWebButton;
	private JButton licenseAnotherButton;
	// End of variables declaration//GEN-END:variables
}
