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
@XmlType(name = "", propOrder = { "getLicenseResult" })
@XmlRootElement(name = "GetLicenseResponse")
public class GetLicenseResponse {

	// The explicit element name matches the capitalised response tag that the field name would
	// not.
	@XmlElement(name = "GetLicenseResult")
	protected ProductLicense getLicenseResult;

	/**
	 * Gets the value of the getLicenseResult property.
	 * 
	 * @return possible object is {@link ProductLicense }
	 * 
	 */
	public ProductLicense getGetLicenseResult() {
		return getLicenseResult;
	}

	/**
	 * Sets the value of the getLicenseResult property.
	 * 
	 * @param value
	 *            allowed object is {@link ProductLicense }
	 * 
	 */
	public void setGetLicenseResult(ProductLicense value) {
		this.getLicenseResult = value;
	}

}
