package com.wellaza.license.client.panels;

import javax.swing.table.DefaultTableModel;

/**
 * Model of the device table on the license panel; the interface and ID cells are shown, never
 * edited.
 */
class DeviceTableModel extends DefaultTableModel
{
	/**
	 * The panel argument is not kept. Only the data and column names reach the model.
	 */
	DeviceTableModel(LicensePanel panel, Object[][] data, Object[] columnNames)
	{
		super(data, columnNames);
	}
	
	@Override
	public boolean isCellEditable(int row, int column)
	{
		return false;
	}
}
