/*
 * Builds the Swing page for choosing which edition of the active component stays active, and runs
 * its two buttons. The IGLU given at construction supplies the LicenseSession, the codec used to
 * look up the component, the save call and page navigation. loadEditions must run before each
 * showing to refill the combo box from the session. onActivate and onCancel are wired to the two
 * buttons. Both clear the session's waiting license and return to the development licensing page,
 * so a waiting license is offered only until the user leaves this page through them.
 */
package com.wellaza.license.client.panels;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseInfo;
import com.wellaza.license.client.LicenseMode;
import com.wellaza.license.client.LicenseRecord;
import com.wellaza.license.client.LicenseSession;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Lets the user pick the edition of the active component of the product. The license waiting for
 * activation (LicenseSession.selectedLicense), if any, is one of the choices; choosing it
 * activates it in place of the active one.
 */
public class ComponentEditionPanel extends javax.swing.JPanel {

	private final IGLU license;
	/**
	 * Shown in place of a product name when the session yields no component; loadEditions then
	 * leaves the combo box empty and Activate disabled.
	 */
	private String noComponentText = "No component of this product is active on this computer.";

	public ComponentEditionPanel(IGLU license) {
		this.license = license;
		// The other methods use the child components that initComponents assigns, so it must run
		// before any of them.
		initComponents();
	}

	/**
	 * Builds the editions screen: a title, directions, the active component with its edition
	 * choices, and Cancel and Activate buttons inside a bordered 502x334 panel.
	 */
	private void initComponents() {
		outerPanel = new JPanel();
		contentPanel = new JPanel();
		titleLabel = new JLabel();
		instructionLabel = new JLabel();
		componentLabel = new JLabel();
		editionBox = new JComboBox<String>();
		cancelButton = new JButton();
		activateButton = new JButton();

		setBackground(Color.WHITE);
		outerPanel.setBackground(Color.WHITE);

		contentPanel.setBackground(Color.WHITE);
		contentPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
		contentPanel.setPreferredSize(new java.awt.Dimension(502, 334));

		titleLabel.setFont(new java.awt.Font("Tahoma", 1, 13));
		titleLabel.setText("Change editions for active components");

		// HTML text lets the label wrap within the column width that the layout below gives it,
		// instead of staying on one long line.
		instructionLabel.setText("<html>Only one edition of a component can be active on this " +
				"computer. Choose the edition to keep active, then click 'Activate'.</html>");

		// The icon is read from the classpath, so the image must be packaged beside these classes.
		cancelButton.setIcon(new ImageIcon(
				getClass().getResource("/com/wellaza/license/client/" +
						"resources/plu-main-btn-cancel.png")));
		cancelButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				onCancel(ev);
			}
		});

		activateButton.setIcon(new ImageIcon(
				getClass().getResource("/com/wellaza/license/client/" +
						"resources/plu-btn-activate.png")));
		activateButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				onActivate(ev);
			}
		});

		GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		// All items share one left-aligned column. Each text label has a preferred width of 0 and
		// no maximum, so it follows the column width rather than the length of its text. The combo
		// box stays 300 pixels wide. The gap between the buttons (221 and 160 wide) is at least 46
		// pixels and grows to use any extra width.
		contentPanelLayout.setHorizontalGroup(
				contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(contentPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(titleLabel)
								.addComponent(instructionLabel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
								.addComponent(componentLabel, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
								.addComponent(editionBox, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
								.addGroup(contentPanelLayout.createSequentialGroup()
										.addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(ComponentPlacement.RELATED, 46, Short.MAX_VALUE)
										.addComponent(activateButton, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)))
						.addContainerGap())
				);
		// From top to bottom: a 20-pixel margin, the title, 54-pixel instructions, an 18-pixel
		// gap, the component name, the combo box, an 18-pixel gap and the button row. The button
		// row's group is not resizable, so it keeps the cancel button's 63-pixel height and the
		// activate button is stretched to match. The trailing gap takes any leftover height.
		contentPanelLayout.setVerticalGroup(
				contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(contentPanelLayout.createSequentialGroup()
						.addGap(20, 20, 20)
						.addComponent(titleLabel)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(instructionLabel, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addComponent(componentLabel)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(editionBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(18, 18, 18)
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
								.addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE)
								.addComponent(activateButton, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);

		GroupLayout outerPanelLayout = new GroupLayout(outerPanel);
		outerPanel.setLayout(outerPanelLayout);
		// The flexible leading gap and trailing alignment push the content panel to the right
		// edge; vertically it sits at the top, and the 0-to-unbounded gap below absorbs extra
		// height.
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
		// The outer panel fills this page, inset by the default container gaps on every side.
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
	 * Fills the choices each time the page is shown: the active component's edition first (the
	 * preselected one), then the other editions of its product, then the edition of the license
	 * waiting for activation.
	 */
	public void loadEditions() {
		LicenseSession session = license.getLicenseCollection();
		// A null result means no component is active. Activate is then disabled, so onActivate
		// cannot be reached through its button with nothing to replace.
		LicenseRecord component = session.getOrCreateProduct(license.getLicenseCodec());

		// The list is cleared before the null check, so repeated showings never pile up choices
		// and the box is empty when no component is active.
		editionBox.removeAllItems();
		activateButton.setEnabled(component != null);
		if (component == null) {
			componentLabel.setText(noComponentText);
			return;
		}

		componentLabel.setText(component.getProductName());
		// After removeAllItems nothing is selected, so the first item added becomes the selection.
		// That first item is the active edition, which makes it the default choice.
		editionBox.addItem(component.getEdition());
		// The active edition is passed in, and every string in the result is appended after it in
		// the order returned.
		for (String edition : session.findProductNames(component.getProductId(), component.getEdition()).getString()) {
			editionBox.addItem(edition);
		}
		// Added last, so when a license is waiting it sits at index itemCount - 1, and onActivate
		// relies on that position. Example: active Pro, other edition Std and waiting Ent give
		// [Pro, Std, Ent]; only index 2 saves.
		if (session.selectedLicense != null) {
			editionBox.addItem(session.selectedLicense.getEdition());
		}
	}

	/**
	 * Only the waiting license's edition changes anything: that license is saved in place of the
	 * active one. The other editions are active already.
	 */
	final void onActivate(ActionEvent ev) {
		// The session field is read again at click time instead of being kept from loadEditions.
		LicenseInfo pending = license.getLicenseCollection().selectedLicense;
		// Matching by position rather than text keeps the waiting license apart even if another
		// item shows the same edition name.
		if (pending != null && editionBox.getSelectedIndex() == editionBox.getItemCount() - 1) {
			license.saveLicense(pending);
		}
		// Every click ends here, saved or not, so the waiting license is always cleared and the
		// page always changes.
		onCancel(ev);
	}

	final void onCancel(ActionEvent ev) {
		// Cleared before the page change, so a later loadEditions does not offer the same license
		// again.
		license.getLicenseCollection().selectedLicense = null;
		license.showPage(LicenseMode.DevelopmentLicensing, false, 0);
	}

	/**
	 * Assigned only in initComponents.
	 */
	private javax.swing.JPanel outerPanel;
	private javax.swing.JPanel contentPanel;
	private javax.swing.JLabel titleLabel;
	private javax.swing.JLabel instructionLabel;
	private javax.swing.JLabel componentLabel;
	private javax.swing.JComboBox<String> editionBox;
	private javax.swing.JButton cancelButton;
	private javax.swing.JButton activateButton;
}
