/*
 * Shows a bold title, three explanatory HTML labels, and Cancel and Next image buttons on a
 * fixed-size bordered box. Next, through WelcomeNextListener, makes the IGLU object open its web
 * login and then show the DevelopmentOfflineOpenUrl page. Cancel, through WelcomeCancelListener,
 * calls cancelOfflineManagement. The panel keeps no state besides the IGLU reference and its
 * components.
 */
package com.wellaza.license.client.panels;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseMode;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Entry panel of the Offline License Registration process. 'Next'
 * continues the process, 'Cancel' leaves it.
 */
public class WelcomePanel extends javax.swing.JPanel {

	/**
	 * Fixed at construction; both button handlers act only through it.
	 */
	private final IGLU license;

	/** Creates new form WelcomePanel */
	public WelcomePanel(IGLU license) {
		this.license = license;		
		initComponents();
	}

	/**
	 * Creates and styles the components and wires both buttons. It then nests contentPanel in
	 * outerPanel and outerPanel in this panel.
	 */
	private void initComponents() {
		outerPanel = new JPanel();
		contentPanel = new JPanel();
		nextButton = new JButton();
		instructionLabel = new JLabel();
		noteLabel = new JLabel();
		registerLabel = new JLabel();
		titleLabel = new JLabel();
		cancelButton = new JButton();

		setBackground(Color.WHITE);
		outerPanel.setBackground(Color.WHITE);

		contentPanel.setBackground(Color.WHITE);
		contentPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
		// Same 502 by 334 size as OfflineUrlPanel's content box. The outer layout keeps
		// contentPanel at this preferred size.
		contentPanel.setPreferredSize(new java.awt.Dimension(502, 334));

		// getResource returns null for a missing image, and the icon cannot be built from null, so
		// the image must be on the classpath.
		nextButton.setIcon(new ImageIcon(
				getClass().getResource("/com/wellaza/license/client/" +
						"resources/plu-main-btn-next.png")));
		nextButton.addActionListener(new WelcomeNextListener(this));

		// The labels use HTML so their text wraps inside the width the layout assigns.
		instructionLabel.setText("<html>Click 'Next' to continue the Offline License " +
				"Registration process.  Click 'Cancel' to return " +
				"to the Wellaza License Manager in disconnected mode." +
				"</html>");

		noteLabel.setText("<html>Note: While Internet access is not required on " +
				"the computer where the license is being installed, " +
				"access to a different computer with Internet is still " +
				"needed to complete the Offline License Registration process. " +
				"</html>");

		registerLabel.setText("<html>Using this process you can register and " +
				"install a purchased toolkit license on a device where " +
				"access to the public Internet is not available.</html>");

		// Style 1 is Font.BOLD.
		titleLabel.setFont(new java.awt.Font("Tahoma", 1, 13));
		titleLabel.setText("Welcome to the Offline License Registration process");

		cancelButton.setIcon(new ImageIcon(
				getClass().getResource("/com/wellaza/license/client/" +
						"resources/plu-main-btn-cancel.png")));
		cancelButton.addActionListener(new WelcomeCancelListener(this));

		javax.swing.GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		// The three text labels prefer 0 width and stretch, so they wrap to the column width
		// instead of widening it. The title is fixed at 343 pixels with 77 to its right. The
		// button row prefers 221 + 46 + 213 = 480 pixels plus a container gap, and the gap between
		// the buttons can grow.
		contentPanelLayout.setHorizontalGroup(
				contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(contentPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(contentPanelLayout.createSequentialGroup()
										.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(noteLabel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
												.addComponent(instructionLabel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
												.addComponent(registerLabel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
												)
												.addContainerGap())
												.addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
														.addGap(0, 0, Short.MAX_VALUE)
														.addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, 343, GroupLayout.PREFERRED_SIZE)
														.addGap(77, 77, 77))
														.addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
																.addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(ComponentPlacement.RELATED, 46, Short.MAX_VALUE)
																.addComponent(nextButton, GroupLayout.PREFERRED_SIZE, 213, GroupLayout.PREFERRED_SIZE)
																.addContainerGap())))
				);
		// From the top: a gap of at least 20 that absorbs extra height, the title, then labels
		// fixed at 47, 72 and 54 pixels. After them come 18 pixels, the buttons, and a 19-pixel
		// bottom gap. The non-resizable button group stretches cancelButton to nextButton's 63
		// pixels.
		contentPanelLayout.setVerticalGroup(
				contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
						.addContainerGap(20, Short.MAX_VALUE)
						.addComponent(titleLabel)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(registerLabel, GroupLayout.PREFERRED_SIZE, 47, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(noteLabel, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addComponent(instructionLabel, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
								.addComponent(nextButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
								.addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
								.addGap(19, 19, 19))
								);

		// contentPanel is held at its preferred size and right-aligned by a growing leading gap,
		// with spare height left below it.
		javax.swing.GroupLayout outerPanelLayout = new GroupLayout(outerPanel);
		outerPanel.setLayout(outerPanelLayout);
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

		// outerPanel fills this panel inside standard container gaps on all sides.
		javax.swing.GroupLayout layout = new GroupLayout(this);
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

	/**
	 * openWebLogin is called before the page change, so it runs first on every click. true and 0
	 * are passed to showPage as given.
	 */
	final void onNext(ActionEvent ev) {
		license.openWebLogin();
		license.showPage(LicenseMode.DevelopmentOfflineOpenUrl, true, 0);
	}

	/**
	 * Leaving the process is left entirely to IGLU.cancelOfflineManagement; this panel changes
	 * nothing itself.
	 */
	final void onCancel(ActionEvent ev) {
		license.cancelOfflineManagement();
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton cancelButton;
	/**
	 * These stay null until initComponents, called from the constructor, creates them.
	 */
	private javax.swing.JPanel contentPanel;
	private javax.swing.JLabel instructionLabel;
	private javax.swing.JButton nextButton;
	private javax.swing.JLabel noteLabel;
	private javax.swing.JPanel outerPanel;
	private javax.swing.JLabel registerLabel;
	private javax.swing.JLabel titleLabel;
	// End of variables declaration//GEN-END:variables
}
