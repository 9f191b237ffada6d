package com.wellaza.license.client.panels;

import com.wellaza.license.client.LicenseInfo;
import com.wellaza.license.client.LicenseRecord;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Draws the license list: licenses and installed components show their product name with the
 * icon of their state; the section headers are shown in bold without an icon.
 */
class LicenseListCellRenderer extends DefaultListCellRenderer
{
	/**
	 * Used only for iconForStatus; everything else in a row comes from the value itself.
	 */
	final LicensePanel panel;
	
	LicenseListCellRenderer(LicensePanel panel)
	{
		this.panel = panel;
	}
	
	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
		JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		
		if (value instanceof LicenseInfo) {
			LicenseInfo product = (LicenseInfo) value;
			label.setText(product.getProductName());
			label.setIcon(panel.iconForStatus(product.getStatus()));
		} else if (value instanceof LicenseRecord) {
			LicenseRecord component = (LicenseRecord) value;
			label.setText(component.getProductName());
			label.setIcon(panel.iconForStatus(component.getStatus()));
		} else {
			// On every call the superclass resets the font to the list's font and clears the icon
			// for non-icon values. The bold header font therefore never carries over to later
			// rows, and headers stay without an icon.
			label.setFont(label.getFont().deriveFont(Font.BOLD));
		}
		return label;
	}
}
