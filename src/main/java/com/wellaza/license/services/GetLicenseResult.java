package com.wellaza.license.services;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for GetLicenseResult complex type. The license key is set only with a SUCCESS
 * status.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetLicenseResult", propOrder = { "licenseKey" })
public class GetLicenseResult extends Result {

	// Null whenever the response has no LicenseKey element, which by the class rule is every
	// status other than SUCCESS.
	@XmlElement(name = "LicenseKey")
	protected String licenseKey;

	/**
	 * Gets the value of the licenseKey property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLicenseKey() {
		return licenseKey;
	}

	/**
	 * Sets the value of the licenseKey property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLicenseKey(String value) {
		this.licenseKey = value;
	}

}
