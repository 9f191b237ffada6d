package com.wellaza.licservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for LicenseConfigurationFile complex type. The root element lets a License
 * Configuration File saved from the offline registration page be read back with the same binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LicenseConfigurationFile", propOrder = { "licenses" })
@XmlRootElement(name = "LicenseConfigurationFile")
public class LicenseConfigurationFile {

	// Null when the Licenses element is absent; a LicenseSession is built from the wrapper.
	@XmlElement(name = "Licenses")
	protected ArrayOfProductLicense licenses;

	/**
	 * Gets the value of the licenses property.
	 * 
	 * @return possible object is {@link ArrayOfProductLicense }
	 * 
	 */
	public ArrayOfProductLicense getLicenses() {
		return licenses;
	}

	/**
	 * Sets the value of the licenses property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfProductLicense }
	 * 
	 */
	public void setLicenses(ArrayOfProductLicense value) {
		this.licenses = value;
	}

}
