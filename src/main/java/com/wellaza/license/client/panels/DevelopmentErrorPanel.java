/*
 * Builds a read-only Swing page reporting why a license or installed component has a problem. The
 * IGLU passed in supplies the LicenseSession, whose errorTarget names the item. showProblem must
 * be called before each showing, or the labels keep the previous item's text. The item's
 * InstallState picks one of three LicenseMessages texts. The page creates no buttons of its own.
 */
package com.wellaza.license.client.panels;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.InstallState;
import com.wellaza.license.client.LicenseInfo;
import com.wellaza.license.client.LicenseMessages;
import com.wellaza.license.client.LicenseRecord;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Shows the problem of the license or component chosen with 'View Error' on the license panel
 * (LicenseSession.errorTarget).
 */
public class DevelopmentErrorPanel extends javax.swing.JPanel {

	private final IGLU license;

	public DevelopmentErrorPanel(IGLU license) {
		this.license = license;
		// showProblem writes to the labels and text area that initComponents assigns, so this call
		// must come first.
		initComponents();
	}

	/**
	 * Builds the error screen: a title with the warning icon, the product name and the problem
	 * text inside a bordered 502x334 panel.
	 */
	private void initComponents() {
		outerPanel = new JPanel();
		contentPanel = new JPanel();
		titleLabel = new JLabel();
		productLabel = new JLabel();
		messageScroll = new JScrollPane();
		messageArea = new JTextArea();

		setBackground(Color.WHITE);
		outerPanel.setBackground(Color.WHITE);

		contentPanel.setBackground(Color.WHITE);
		contentPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
		contentPanel.setPreferredSize(new java.awt.Dimension(502, 334));

		titleLabel.setFont(new java.awt.Font("Tahoma", 1, 13));
		titleLabel.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/resources/exclamation.png")));
		titleLabel.setText("There is a problem with this license");

		// Read-only and wrapped at word boundaries, so a long message grows downward inside the
		// scroll pane and never needs a horizontal bar.
		messageArea.setEditable(false);
		messageArea.setLineWrap(true);
		messageArea.setWrapStyleWord(true);
		messageScroll.setViewportView(messageArea);

		GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		// All three components share one left-aligned column. The product label has a preferred
		// width of 0, so it follows the column width instead of widening the panel for a long
		// name.
		contentPanelLayout.setHorizontalGroup(
				contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(contentPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(titleLabel)
								.addComponent(productLabel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
								.addComponent(messageScroll))
						.addContainerGap())
				);
		// The message area's scroll pane is held at 120 pixels high, so longer text scrolls. The
		// trailing gap takes any extra height, which keeps the content at the top.
		contentPanelLayout.setVerticalGroup(
				contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(contentPanelLayout.createSequentialGroup()
						.addGap(20, 20, 20)
						.addComponent(titleLabel)
						.addGap(18, 18, 18)
						.addComponent(productLabel)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(messageScroll, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		GroupLayout outerPanelLayout = new GroupLayout(outerPanel);
		outerPanel.setLayout(outerPanelLayout);
		// The flexible leading gap and trailing alignment push the content panel to the right
		// edge; vertically it stays at the top with the gap below taking extra height.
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
		// The outer panel fills this page, inset by the default container gaps.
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

	/**
	 * Shows the product and the text for its state each time the page is shown; errorTarget is a
	 * LicenseInfo or a LicenseRecord.
	 */
	public void showProblem() {
		// errorTarget must be set before this page is shown. Anything that is not a LicenseInfo is
		// cast to LicenseRecord, so any other type throws ClassCastException, and null fails when
		// getProductName is called.
		Object target = license.getLicenseCollection().errorTarget;
		InstallState state;

		if (target instanceof LicenseInfo) {
			productLabel.setText(((LicenseInfo) target).getProductName());
			state = ((LicenseInfo) target).getStatus();
		} else {
			productLabel.setText(((LicenseRecord) target).getProductName());
			state = ((LicenseRecord) target).getStatus();
		}

		// state must not be null, since a switch on a null enum throws NullPointerException.
		// Exhausted and ExhaustedWithGrace get their device-limit texts; every other state gets
		// the general install-problem text.
		switch (state) {
			case Exhausted:
				messageArea.setText(LicenseMessages.DeviceLimitReachedMessage);
				break;
			case ExhaustedWithGrace:
				messageArea.setText(LicenseMessages.DeviceLimitGraceMessage);
				break;
			default:
				messageArea.setText(LicenseMessages.LicenseInstallProblemMessage);
				break;
		}
	}

	private javax.swing.JPanel outerPanel;
	private javax.swing.JPanel contentPanel;
	private javax.swing.JLabel titleLabel;
	private javax.swing.JLabel productLabel;
	private javax.swing.JScrollPane messageScroll;
	private javax.swing.JTextArea messageArea;
}
