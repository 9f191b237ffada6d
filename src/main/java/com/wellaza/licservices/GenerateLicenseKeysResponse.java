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
@XmlType(name = "", propOrder = { "generateLicenseKeysResult" })
@XmlRootElement(name = "GenerateLicenseKeysResponse")
public class GenerateLicenseKeysResponse {

	// The explicit name binds the capitalised response element that the field name alone would
	// miss.
	@XmlElement(name = "GenerateLicenseKeysResult")
	protected ArrayOfProductLicense generateLicenseKeysResult;

	/**
	 * Gets the value of the generateLicenseKeysResult property.
	 * 
	 * @return possible object is {@link ArrayOfProductLicense }
	 * 
	 */
	public ArrayOfProductLicense getGenerateLicenseKeysResult() {
		return generateLicenseKeysResult;
	}

	/**
	 * Sets the value of the generateLicenseKeysResult property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfProductLicense }
	 * 
	 */
	public void setGenerateLicenseKeysResult(ArrayOfProductLicense value) {
		this.generateLicenseKeysResult = value;
	}

}
