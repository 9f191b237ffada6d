/*
 * Shows the offline registration URL in a scrollable, editable text area. Below it are a link that
 * copies the URL to the system clipboard, a link that saves it through IGLU.saveLicenseAs, and a
 * Next button. The constructor fills the text area from the server address of the IGLU object's
 * license collection. Each link and the button reach this class through small listeners:
 * CopyUrlMouseListener, SaveShortcutMouseListener and OfflineUrlNextListener. Both links read the
 * text area at click time, so any edits the user makes there are what gets copied or saved. Next
 * asks IGLU to show the DevelopmentOfflineOpenLCF page.
 */
package com.wellaza.license.client.panels;

import com.wellaza.license.client.IGLU;
import com.wellaza.license.client.LicenseMode;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

/**
 * Screen from which the user can copy the Offline License Registration URL
 * for input into a web browser.
 */
public class OfflineUrlPanel extends javax.swing.JPanel 
{
	/**
	 * Used by the constructor for the server address and by onNext for the page change.
	 */
	private IGLU license;
	
	/**
	 * Builds the components first, because the chooser and text area used below are created in
	 * initComponents.
	 */
	public OfflineUrlPanel(IGLU license) 
	{
		this.license = license;
		initComponents();
		// The chooser is laid out in the link row but never shown; saving goes through
		// IGLU.saveLicenseAs instead.
		fileChooser.setVisible(false);
		// The address must be non-null here, since isEmpty is called on it directly. An empty
		// address leaves the text area blank.
		String url = this.license.getLicenseCollection().getServerAddress();
		if (!url.isEmpty()) {
			urlArea.setText(url);
		}
	}

	/**
	 * Creates, styles and wires the components. It then nests contentPanel in outerPanel and
	 * outerPanel in this panel, each with its own GroupLayout.
	 */
	private void initComponents() 
	{
		outerPanel = new JPanel();
		contentPanel = new JPanel();
		nextButton = new JButton();
		nextHint = new JLabel();
		copyUrlLabel = new JLabel();
		fileChooser = new JFileChooser();
		saveShortcutLabel = new JLabel();
		urlScroll = new JScrollPane();
		urlArea = new JTextArea();
		instructions = new JLabel();
		urlDirections = new JLabel();

		setBackground(Color.WHITE);
		outerPanel.setBackground(Color.WHITE);
		contentPanel.setBackground(Color.WHITE);
		contentPanel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		// The outer layouts hold contentPanel at its preferred size, so these 502 by 334 pixels
		// are its actual size.
		contentPanel.setPreferredSize(new Dimension(502, 334));
		nextButton.setIcon(new ImageIcon(getClass().getResource("/com/wellaza/license/client/" +
				"resources/plu-main-btn-next.png"))); 
		nextButton.addActionListener(new OfflineUrlNextListener(this));
		// HTML lets this label wrap within the 488 pixels the layout gives it.
		nextHint.setText("<html>Click 'Next' once your License Configuration File has been been "
				+ "copied to this device, or is accessible from a network location.</html>");
		copyUrlLabel.setForeground(new Color(90, 186, 174));
		copyUrlLabel.setText("Copy URL to clipboard");
		copyUrlLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
		// Clicks on this label copy the text area's current contents.
		copyUrlLabel.addMouseListener(new CopyUrlMouseListener(this));
		// Configured as a directory-only save dialog. A null current directory makes it start in
		// the user's default directory.
		fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
		fileChooser.setCurrentDirectory(null);
		fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fileChooser.setOpaque(true);
		saveShortcutLabel.setForeground(new Color(90, 186, 174));
		saveShortcutLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		saveShortcutLabel.setText("Save URL as shortcut file");
		saveShortcutLabel.setCursor(new Cursor(Cursor.HAND_CURSOR));
		// Clicks on this label go to saveUrlShortcut.
		saveShortcutLabel.addMouseListener(new SaveShortcutMouseListener(this));
		// Columns and rows only shape the area's preferred size. The layout fixes the scroll pane
		// at 453 by 42 pixels, so longer text scrolls instead of growing the panel.
		urlArea.setColumns(20);
		urlArea.setRows(5);        
		urlArea.setWrapStyleWord(true);
		urlScroll.setViewportView(urlArea);
		instructions.setText("<html>Use the 'Copy To Clipboard' link below or \"Select file "
				+ "to write URL\" to easily transfer the URL to a computer with Internet "
				+ "access. Once at the Offline License Registration web page, you'll be "
				+ "able to download a License Configuration File containing your new licenses.</html>");
		// Style 1 is Font.BOLD, so the heading is bold 13-point Tahoma.
		urlDirections.setFont(new Font("Tahoma", 1, 13));
		urlDirections.setText("Open the Offline License Registration web page at the URL below");

		GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		// The link row is fixed horizontally at 9 + 187 + 32 + 51 + 18 + 172 = 469 pixels. The
		// Next button is offset 139 and is 210 wide, ending at 349. The hint is right-aligned at
		// 488 wide, and urlDirections stretches to the column width.
		contentPanelLayout.setHorizontalGroup(
			contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(contentPanelLayout.createSequentialGroup()
				.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(contentPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
						.addGap(0, 0, Short.MAX_VALUE)
						.addComponent(nextHint, GroupLayout.PREFERRED_SIZE, 488, GroupLayout.PREFERRED_SIZE))
					.addGroup(contentPanelLayout.createSequentialGroup()
						.addComponent(urlScroll, GroupLayout.PREFERRED_SIZE, 453, GroupLayout.PREFERRED_SIZE)
						.addGap(0, 0, Short.MAX_VALUE))
					.addComponent(urlDirections, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				)
				.addGroup(contentPanelLayout.createSequentialGroup()
					.addGap(139, 139, 139)
					.addComponent(nextButton, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE))
				.addGroup(contentPanelLayout.createSequentialGroup()
					.addGap(9, 9, 9)
					.addComponent(copyUrlLabel, GroupLayout.PREFERRED_SIZE, 187, GroupLayout.PREFERRED_SIZE)
					.addGap(32, 32, 32)
					.addComponent(fileChooser, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
					.addGap(18, 18, 18)
					.addComponent(saveShortcutLabel, GroupLayout.PREFERRED_SIZE, 172, GroupLayout.PREFERRED_SIZE))
				.addGroup(contentPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(instructions, GroupLayout.PREFERRED_SIZE, 476, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap())
			);
		// From the top: heading, 18 pixels, instructions (prefers 70 and may grow), the 42-pixel
		// URL box, then the link row with the chooser held to 16 pixels. After that come the
		// 40-pixel hint, 18 pixels, and the 62-pixel Next button.
		contentPanelLayout.setVerticalGroup(
			contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(urlDirections)
				.addGap(18, 18, 18)
				.addComponent(instructions, GroupLayout.DEFAULT_SIZE, 70, Short.MAX_VALUE)
				.addPreferredGap(ComponentPlacement.RELATED)
				.addComponent(urlScroll, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(ComponentPlacement.UNRELATED)
				.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addComponent(copyUrlLabel, GroupLayout.Alignment.TRAILING)
					.addComponent(fileChooser, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
					.addComponent(saveShortcutLabel, GroupLayout.Alignment.TRAILING))
				.addPreferredGap(ComponentPlacement.UNRELATED)
				.addComponent(nextHint, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
				.addGap(18, 18, 18)
				.addComponent(nextButton, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
				.addContainerGap())
			);
		
        
		// contentPanel is kept at its preferred size and pushed right by a growing leading gap
		// inside outerPanel.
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
				.addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				);

		// outerPanel spans this panel's width between container gaps. Vertically it stays at its
		// preferred height, with spare space below.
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
					.addComponent(outerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
	}

	/**
	 * Copies whatever the area holds, including an empty string. The null owner means no
	 * lostOwnership callback when another program replaces the clipboard contents.
	 */
	void copyUrlToClipboard(MouseEvent me) 
	{
		final String url = urlArea.getText();
		StringSelection strSelect = new StringSelection(url);
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		clipboard.setContents(strSelect, null);
	}

	/**
	 * Returns without saving when IGLU.isNullOrEmpty accepts the text; otherwise the text goes to
	 * the static IGLU.saveLicenseAs.
	 */
	final void saveUrlShortcut(MouseEvent me) 
	{
		final String url = urlArea.getText();
		if (IGLU.isNullOrEmpty(url)) {
			return;
		}
		IGLU.saveLicenseAs(url);
	}

	/**
	 * Delegates the page change to IGLU with LicenseMode.DevelopmentOfflineOpenLCF, true and 0.
	 * The URL text is not passed along.
	 */
	void onNext(ActionEvent ev) 
	{
		license.showPage(LicenseMode.DevelopmentOfflineOpenLCF, true, 0);
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private JButton nextButton;
	private JLabel urlDirections;
	private JLabel instructions;
	private JLabel copyUrlLabel;
	private JLabel saveShortcutLabel;
	private JLabel nextHint;
	private javax.swing.JPanel outerPanel;
	private javax.swing.JPanel contentPanel;
	private javax.swing.JScrollPane urlScroll;
	private javax.swing.JTextArea urlArea;
	private JFileChooser fileChooser;
	// End of variables declaration//GEN-END:variables
}
