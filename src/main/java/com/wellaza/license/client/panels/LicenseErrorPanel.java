/*
 * Shows a licensing failure with its message, a recommendation, a Retry button and a support
 * button. showResult copies the message from a service Result, looks up a recommendation in the
 * plu properties and records the status type; that type then decides both the support button's
 * image and what onContactSupport does. An expired license asks the client for an evaluation
 * extension, an exceeded installation limit asks for another installation, and any other type, or
 * no result shown yet, opens the ContactSupportUrl page. Retry calls client.fetchEvalLicense
 * regardless of the status.
 */
package com.wellaza.license.client.panels;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.services.Result;
import com.wellaza.license.services.Status;
import com.wellaza.license.services.StatusType;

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
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

/**
 * Panel showing a licensing error and a recommendation
 */
public class LicenseErrorPanel extends JPanel {

	/**
	 * Receives the retry, extension and installation requests made by the buttons.
	 */
	private IGLU client;
	/**
	 * Null until showResult runs; onContactSupport treats null like any unlisted type and opens
	 * the support page.
	 */
	private StatusType statusType;

	/**
	 * Creates new form LicenseErrorPanel
	 */
	public LicenseErrorPanel(IGLU client, Result result) {
		this.client = client;
		this.statusType = null;
		initComponents();
	}

	/**
	 * The Result, its Status and the status type are dereferenced without checks, so all three
	 * must be non-null. The recommendation key is the type's value() followed by Recommendation,
	 * so a value() of X looks up XRecommendation.
	 */
	public void showResult(Result result) {
		Status status = result.getStatus();
		this.statusType = status.getType();

		messageArea.setText(status.getMessage());

		//Update Recommendation from properties
		final String recommendationKey = statusType.value() + "Recommendation";
		// A missing or empty entry falls back to LicensingErrorRecommendation; if that key is
		// absent too, the label is given null and shows no text.
		String recommendation = IGLU.loadPluProperties().getProperty(recommendationKey);
		if (recommendation == null || recommendation.length() == 0) {
			recommendation = IGLU.loadPluProperties().getProperty("LicensingErrorRecommendation");
		}
		recommendationLabel.setText(recommendation);

		// Update the Button according to the Status Type
		switch (this.statusType) {
			// The switch runs on every call, so a later result replaces the earlier image; its
			// cases match those in onContactSupport, keeping the button's picture and its action
			// in step.
			case LICENSE_EXPIRED:
				this.supportButton.setIcon(new ImageIcon(getClass()
						.getResource("/com/wellaza/license/client/resources/plu-main-btn-request-ext.png")));
				break;
			case INSTALLATION_LIMIT_EXCEEDED:
				this.supportButton.setIcon(new ImageIcon(getClass()
						.getResource("/com/wellaza/license/client/resources/plu-main-btn-request-install.png")));
				break;
			default:
				supportButton.setIcon(new ImageIcon(getClass()
						.getResource("/com/wellaza/license/client/resources/plu-btn-contact-support.png")));
				break;
		}
	}

	/**
	 * Changes only text: statusType and the support button's image stay as showResult left them.
	 */
	public void setMessages(String message, String recommendation) {
		// Update the various labels if they are not null
		if (message != null) {
			messageArea.setText(message);
		}
		if (recommendation != null) {
			recommendationLabel.setText(recommendation);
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
		titleLabel = new JLabel();
		recommendationTitleLabel = new JLabel();
		recommendationLabel = new JLabel();
		retryButton = new JButton();
		supportButton = new JButton();
		messageArea = new JTextArea();

		setBackground(Color.WHITE);

		contentPanel.setBackground(Color.WHITE);
		contentPanel.setBorder(BorderFactory.createLineBorder(new Color(168, 166, 153)));

		directionsLabel.setFont(new Font("Tahoma", 0, 15));
		directionsLabel.setForeground(new Color(51, 51, 51));
		ResourceBundle pluResourceBundle = java.util.ResourceBundle.getBundle("com/wellaza/license/client/resources/plu");
		// These initial texts come from the plu resource bundle; a missing key makes getString
		// throw during construction.
		directionsLabel.setText(pluResourceBundle.getString("LicensingErrorDirections"));

		titleLabel.setFont(new Font("Tahoma", 0, 18));
		titleLabel.setForeground(new Color(153, 0, 0));
		titleLabel.setText(pluResourceBundle.getString("ErrorMessageTitle"));

		recommendationTitleLabel.setFont(new Font("Tahoma", 0, 18));
		recommendationTitleLabel.setForeground(new Color(153, 0, 0));
		recommendationTitleLabel.setText(pluResourceBundle.getString("RecommendationTitle"));

		recommendationLabel.setFont(new Font("Tahoma", 0, 15));
		recommendationLabel.setForeground(new Color(51, 51, 51));
		// Default recommendation, later replaced by showResult or setMessages.
		recommendationLabel.setText(pluResourceBundle.getString("LicensingErrorRecommendation"));
		recommendationLabel.setVerticalAlignment(SwingConstants.TOP);

		retryButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/plu-btn-retry.png")));
		// The action command is set from the bundle's Retry text, but onRetry does not read the
		// event.
		retryButton.setActionCommand(pluResourceBundle.getString("Retry"));
		retryButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				onRetry(evt);
			}
		});

		// Starts with the same contact-support image that showResult uses for unlisted types,
		// which matches what a click does while statusType is null.
		supportButton.setIcon(new ImageIcon(getClass()
				.getResource("/com/wellaza/license/client/resources/plu-btn-contact-support.png")));
		supportButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				onContactSupport(evt);
			}
		});

		// Read-only and not opaque, so the message shows as plain wrapped text over the white
		// panel, broken at word boundaries.
		messageArea.setEditable(false);
		messageArea.setColumns(20);
		messageArea.setFont(new Font("Tahoma", 0, 15));
		messageArea.setForeground(new Color(51, 51, 51));
		messageArea.setLineWrap(true);
		messageArea.setRows(5);
		messageArea.setWrapStyleWord(true);
		messageArea.setOpaque(false);

		// Buttons are 216 px wide with an 88 px gap between them; the text components share a
		// non-resizable column, with the directions label fixed at 520 px and the recommendation
		// label allowed a minimum width of 0.
		GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		contentPanelLayout.setHorizontalGroup(
				contentPanelLayout.createParallelGroup(Alignment.LEADING)
						.addGroup(contentPanelLayout.createSequentialGroup()
								.addContainerGap()
								.addGroup(contentPanelLayout.createParallelGroup(Alignment.TRAILING)
										.addGroup(contentPanelLayout.createSequentialGroup()
												.addComponent(retryButton, GroupLayout.PREFERRED_SIZE, 216, GroupLayout.PREFERRED_SIZE)
												.addGap(88, 88, 88)
												.addComponent(supportButton, GroupLayout.PREFERRED_SIZE, 216, GroupLayout.PREFERRED_SIZE))
										.addGroup(contentPanelLayout.createParallelGroup(Alignment.TRAILING, false)
												.addComponent(recommendationLabel, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
												.addComponent(recommendationTitleLabel, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(messageArea, Alignment.LEADING)
												.addComponent(titleLabel, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
												.addComponent(directionsLabel, Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 520, GroupLayout.PREFERRED_SIZE)))
								.addContainerGap())
		);
		// The message area is held at 60 px tall; a growing gap above the buttons pushes them to
		// the bottom, where the support button is fixed at 63 px and the retry button has a
		// flexible height.
		contentPanelLayout.setVerticalGroup(
				contentPanelLayout.createParallelGroup(Alignment.LEADING)
						.addGroup(contentPanelLayout.createSequentialGroup()
								.addContainerGap()
								.addComponent(directionsLabel)
								.addPreferredGap(ComponentPlacement.UNRELATED)
								.addComponent(titleLabel)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(messageArea, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.UNRELATED)
								.addComponent(recommendationTitleLabel)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(recommendationLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(ComponentPlacement.UNRELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING, false)
										.addComponent(supportButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
										.addComponent(retryButton, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
								.addContainerGap())
		);

		// The inner panel stretches with default gaps; the right-hand gap may also grow.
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

	/**
	 * The URL is read from the plu properties on every click, and for an unlisted status it is
	 * opened the same way as when no result has been shown.
	 */
	private void onContactSupport(ActionEvent evt) {
		final String supportUrl = IGLU.loadPluProperties().getProperty("ContactSupportUrl");

		// no result shown yet: just open the support page
		if (statusType == null) {
			IGLU.openUrl(supportUrl);
			return;
		}

		switch (statusType) {
			case LICENSE_EXPIRED:
				client.requestEvalExtension();
				break;
			case INSTALLATION_LIMIT_EXCEEDED:
				client.requestEvalInstallation();
				break;
			default:
				IGLU.openUrl(supportUrl);
				break;
		}
	}//GEN-LAST:event_onContactSupport

	/**
	 * Does not consult statusType: every error, including one shown before any result, retries the
	 * same fetch; the evt argument is not read.
	 */
	final void onRetry(ActionEvent evt) {
		// Invoke the client.fetchEvalLicense
		client.fetchEvalLicense();
	}//GEN-LAST:event_onRetry
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JPanel contentPanel;
	private JLabel directionsLabel;
	private JLabel titleLabel;
	/**
	 * Receives the Status message from showResult or the text from setMessages.
	 */
	private JTextArea messageArea;
	private JLabel recommendationTitleLabel;
	private JLabel recommendationLabel;
	private JButton retryButton;
	/**
	 * Its image and click action both depend on statusType.
	 */
	private JButton supportButton;
	// End of variables declaration//GEN-END:variables
}
