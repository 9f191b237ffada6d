package com.wellaza.licservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "getLicenseConfigurationFileResult" })
@XmlRootElement(name = "GetLicenseConfigurationFileResponse")
public class GetLicenseConfigurationFileResponse {

	// Explicit name binding is required since the capitalised response tag does not match the
	// field name.
	@XmlElement(name = "GetLicenseConfigurationFileResult")
	protected LicenseConfigurationFile getLicenseConfigurationFileResult;

	/**
	 * Gets the value of the getLicenseConfigurationFileResult property.
	 * 
	 * @return possible object is {@link LicenseConfigurationFile }
	 * 
	 */
	public LicenseConfigurationFile getGetLicenseConfigurationFileResult() {
		return getLicenseConfigurationFileResult;
	}

	/**
	 * Sets the value of the getLicenseConfigurationFileResult property.
	 * 
	 * @param value
	 *            allowed object is {@link LicenseConfigurationFile }
	 * 
	 */
	public void setGetLicenseConfigurationFileResult(LicenseConfigurationFile value) {
		this.getLicenseConfigurationFileResult = value;
	}

}
