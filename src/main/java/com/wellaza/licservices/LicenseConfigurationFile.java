package com.wellaza.licservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for LicenseConfigurationFile complex type: the account's licenses as the
 * GetLicenseConfigurationFile response carries them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LicenseConfigurationFile", propOrder = { "licenses" })
public class LicenseConfigurationFile {

	// Null when the Licenses element is absent.
	@XmlElement(name = "Licenses")
	protected ArrayOfProductLicense licenses;

	/**
	 * Gets the value of the licenses property.
	 * 
	 * @return possible object is {@link ArrayOfProductLicense }
	 * 
	 */
	public ArrayOfProductLicense getLicenses() {
		// There is no setter; the value comes only from unmarshalling, so callers must check for
		// null before reading any license.
		return licenses;
	}

}
