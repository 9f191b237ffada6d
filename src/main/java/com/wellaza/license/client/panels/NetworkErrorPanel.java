/*
 * Shows a network connectivity error with a recommendation and two ways forward: Retry and
 * licensing manually. Both buttons call back into this panel through small listener classes, and
 * this panel in turn calls IGLU. Retry hands the panel itself to IGLU.activateSolution, while the
 * manual button asks IGLU to switch to the DeploymentManual page. Label text comes from the plu
 * resource bundle, but the recommendation label's accessible name is a fixed English string set
 * directly.
 */
package com.wellaza.license.client.panels;

import com.wellaza.license.client.DialogTitle;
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
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class NetworkErrorPanel extends javax.swing.JPanel {

	/**
	 * Owning controller, set once in the constructor and used by both button handlers.
	 */
	private IGLU plu;

	/** Creates new form NetworkErrorPanel */
	public NetworkErrorPanel(IGLU plu) {
		this.plu = plu;
		this.initComponents();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {

		// All components are created first because the listeners and the GroupLayout calls below
		// refer to them through these fields.
		this.panel = new JPanel();
		this.errorDirectionsLabel = new JLabel();
		this.recommendationTitleLabel = new JLabel();
		this.recommendationLabel = new JLabel();
		this.retryButton = new JButton();
		this.manualButton = new JButton();

		this.setBackground(new Color(255, 255, 255));

		this.panel.setBackground(new Color(255, 255, 255));
		this.panel.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));

		this.errorDirectionsLabel.setFont(new Font("Tahoma", 0, 15)); // NOI18N
		this.errorDirectionsLabel.setForeground(new Color(51, 51, 51));
		// The bundle is loaded once here and reused for the three label texts. A missing bundle or
		// key makes getString throw MissingResourceException, so construction fails.
		ResourceBundle pluResourceBundle = ResourceBundle.getBundle("com/wellaza/license/client/resources/plu");
		this.errorDirectionsLabel.setText(pluResourceBundle.getString("NetworkConnectivityErrorDirections"));

		this.recommendationTitleLabel.setFont(new Font("Tahoma", 0, 18)); // NOI18N
		// Dark red sets the recommendation title apart from the grey body text.
		this.recommendationTitleLabel.setForeground(new Color(153, 0, 0));
		this.recommendationTitleLabel.setText(pluResourceBundle.getString("RecommendationTitle"));

		this.recommendationLabel.setFont(new Font("Tahoma", 0, 15)); // NOI18N
		this.recommendationLabel.setForeground(new Color(51, 51, 51));
		this.recommendationLabel.setText(pluResourceBundle.getString("NetworkConnectivityRecommendation"));
		// Top alignment keeps a multi-line recommendation directly under its title when the label
		// gets more height than its text needs.
		this.recommendationLabel.setVerticalAlignment(SwingConstants.TOP);

		this.retryButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-btn-retry.png"))); // NOI18N
		// The action command is a bundle string, but retry ignores its event, so the command has
		// no effect on what a click does.
		this.retryButton.setActionCommand(pluResourceBundle.getString("Retry"));

		// Each listener holds this panel and calls one of its package-private handlers, so retry
		// and licenseManually cannot be made private.
		this.retryButton.addActionListener(new RetryActionListener(this));

		this.manualButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-btn-license-manually.png"))); // NOI18N
		this.manualButton.addActionListener(new ManualActionListener(this));

		GroupLayout panelLayout = new GroupLayout(this.panel);
		this.panel.setLayout(panelLayout);
		// Horizontally, the error directions are fixed at 520 pixels with slack after them, and
		// the title and recommendation stretch to the panel width. The two 216-pixel buttons sit
		// at either end of one row, with a flexible gap between them.
		panelLayout.setHorizontalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(panelLayout.createSequentialGroup().addContainerGap().addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.recommendationTitleLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.recommendationLabel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE).addGroup(panelLayout.createSequentialGroup().addComponent(this.retryButton, GroupLayout.PREFERRED_SIZE, 216, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(this.manualButton, GroupLayout.PREFERRED_SIZE, 216, GroupLayout.PREFERRED_SIZE)).addGroup(panelLayout.createSequentialGroup().addComponent(this.errorDirectionsLabel, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE))).addContainerGap()));
		// The vertical order is directions, title, recommendation, then the button row. That row
		// is a non-resizable parallel group. The manual button has a preferred height of 0 and no
		// maximum, so it is stretched to the 63 pixels set by the retry button.
		panelLayout.setVerticalGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(panelLayout.createSequentialGroup().addContainerGap().addComponent(this.errorDirectionsLabel).addGap(18, 18, 18).addComponent(this.recommendationTitleLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.recommendationLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(18, 18, 18).addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(this.retryButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE).addComponent(this.manualButton, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		// The accessible name is not taken from the bundle, so screen readers get this English
		// text whatever the locale.
		this.recommendationLabel.getAccessibleContext().setAccessibleName("<html>You can retry by clicking the Retry button or navigating<br/>back with the bread crumbs or you can try<br/>to get a license manually with a Web browser<br/>on this system or another.</html>");

		// The outer layout only pads the bordered inner panel with container gaps and lets it grow
		// in both directions.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addContainerGap().addComponent(this.panel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addContainerGap()));
	}


	/** Called when the Retry button is clicked. */
	final void retry(ActionEvent e) {
		// Passes this panel so IGLU can show progress or errors from here.
		this.plu.activateSolution(this);
	}

	/** Called when the "let me try manually" button is clicked. */
	final void licenseManually(ActionEvent e) {
		// Switches to the DeploymentManual page with the flag true and the index 1.
		// DeploymentChoicePanel passes 0 instead. Both values are handed to IGLU as given.
		this.plu.showPage(DialogTitle.DeploymentManual, true, 1);
	}


	private JLabel errorDirectionsLabel;
	private JButton manualButton;
	private JPanel panel;
	private JLabel recommendationTitleLabel;
	private JLabel recommendationLabel;
	private JButton retryButton;

}
