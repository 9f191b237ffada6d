/*
 * Builds a white panel that shows localized connectivity-error directions, a recommendation, and
 * two image buttons. All visible text comes from the plu resource bundle. The Retry button reaches
 * onRetry through NetworkRetryListener, which asks the IGLU object to fetch an evaluation license.
 * The manual button is wired through DelegatingActionListener. onManualLicense asks IGLU to show
 * the EvalManual page. The panel only forwards requests; the IGLU object given to the constructor
 * does the fetching and the page changes.
 */
package com.wellaza.license.client.panels;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseMode;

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
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

/**
 * This panel lets the user know that a network problem has prevented
 * the retrieval of a license, and offers to retry or to get a license
 * manually.
 */
public class EvalConnectivityErrorPanel extends javax.swing.JPanel 
{
	/**
	 * Receives the retry and manual-license requests. It is set once in the constructor and never
	 * reassigned in this class.
	 */
	private IGLU license;
	
	/** Creates new form EvalConnectivityErrorPanel */
	public EvalConnectivityErrorPanel(IGLU license) 
	{
		// Stored before the components are built; the button handlers call methods on it when a
		// button is clicked.
		this.license = license;
		initComponents();
	}

	/**
	 * Creates and styles the components and wires the buttons. It then lays out contentPanel and
	 * nests it inside this panel, each with its own GroupLayout.
	 */
	private void initComponents() 
	{
		contentPanel = new JPanel();
		directionsLabel = new JLabel();
		titleLabel = new JLabel();
		recommendationLabel = new JLabel();
		retryButton = new JButton();
		manualButton = new JButton();

		setBackground(Color.WHITE);
		contentPanel.setBackground(Color.WHITE);
		contentPanel.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));
		directionsLabel.setFont(new Font("Tahoma", 0, 15));
		directionsLabel.setForeground(new Color(51, 51, 51));

		// getBundle, and each getString call below, throw MissingResourceException if the bundle
		// or a key is absent. Construction then fails instead of showing blank labels.
		final ResourceBundle resources =
			ResourceBundle.getBundle("com/wellaza/license/client/resources/plu");
		directionsLabel.setText(resources.getString("NetworkConnectivityErrorDirections"));

		titleLabel.setFont(new Font("Tahoma", 0, 18));
		titleLabel.setForeground(new Color(153, 0, 0));
		titleLabel.setText(resources.getString("RecommendationTitle"));

		recommendationLabel.setFont(new Font("Tahoma", 0, 15));
		recommendationLabel.setForeground(new Color(51, 51, 51));
		recommendationLabel.setText(resources.getString("NetworkConnectivityRecommendation"));
		recommendationLabel.setVerticalAlignment(SwingConstants.TOP);

		// getResource returns null when the image is not on the classpath, and ImageIcon's URL
		// constructor cannot take null. The image must therefore ship with the resources.
		retryButton.setIcon(new ImageIcon(
				getClass().getResource("/com/wellaza/license/client/resources" +
						"/plu-btn-retry.png")));
		retryButton.setActionCommand(resources.getString("Retry"));
		// NetworkRetryListener passes each click on this button to onRetry below.
		retryButton.addActionListener(new NetworkRetryListener(this));

		manualButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-btn-license-manually.png")));
		manualButton.addActionListener(new DelegatingActionListener(this));

		// All rows share one non-resizable parallel column, so stretchable children are widened to
		// the column's preferred width. The button row alone prefers 216 + 76 + 216 = 508 pixels.
		// recommendationLabel asks for 0 width, so it never widens the column and takes whatever
		// width the other rows set.
		GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		contentPanelLayout.setHorizontalGroup(
				contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(contentPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
								.addComponent(directionsLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(recommendationLabel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
								.addGroup(contentPanelLayout.createSequentialGroup()
										.addComponent(retryButton, GroupLayout.PREFERRED_SIZE, 216, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(ComponentPlacement.RELATED, 76, Short.MAX_VALUE)
										.addComponent(manualButton, GroupLayout.PREFERRED_SIZE, 216, GroupLayout.PREFERRED_SIZE))		            )
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								);
		// From the top: directions, an 18-pixel gap, the title, the recommendation fixed at 37
		// pixels, another 18 pixels, then the buttons. The button group is non-resizable and
		// manualButton's maximum is unbounded, so manualButton is stretched to retryButton's fixed
		// 63-pixel height.
		contentPanelLayout.setVerticalGroup(
				contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(contentPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(directionsLabel)
						.addGap(18, 18, 18)
						.addComponent(titleLabel)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(recommendationLabel, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
								.addComponent(retryButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
								.addComponent(manualButton, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))		            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		// Screen readers get this fixed English HTML string as the label's name. Changing the
		// bundle's recommendation text does not change it.
		recommendationLabel.getAccessibleContext().setAccessibleName("<html>You can retry by clicking the Retry button or navigating<br/>back with the bread crumbs or you can try<br/>to get a license manually with a Web browser<br/>on this system or another.</html>");

		// contentPanel fills this panel inside standard container gaps; the right-hand and bottom
		// space can absorb extra room.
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
	 * Every click issues its own fetchEvalLicense call; the event is not inspected.
	 */
	final void onRetry(ActionEvent ev) 
	{
		license.fetchEvalLicense();
	}

	/**
	 * Hands the page change to IGLU.showPage with LicenseMode.EvalManual, true and 1. This panel
	 * keeps no state about the switch.
	 */
	final void onManualLicense(ActionEvent ev) 
	{
		license.showPage(LicenseMode.EvalManual, true, 1);
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JPanel contentPanel;
	/**
	 * These stay null until initComponents creates them, which the constructor does at once.
	 */
	private javax.swing.JLabel directionsLabel;
	private javax.swing.JButton manualButton;
	private javax.swing.JLabel recommendationLabel;
	private javax.swing.JButton retryButton;
	private javax.swing.JLabel titleLabel;
	// End of variables declaration//GEN-END:variables
}
