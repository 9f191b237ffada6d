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
@XmlType(name = "", propOrder = { "activateLicenseResult" })
@XmlRootElement(name = "ActivateLicenseResponse")
public class ActivateLicenseResponse {

	// The explicit capitalised name must match the response element, because the field name alone
	// would not.
	@XmlElement(name = "ActivateLicenseResult")
	protected ProductLicense activateLicenseResult;

	/**
	 * Gets the value of the activateLicenseResult property.
	 * 
	 * @return possible object is {@link ProductLicense }
	 * 
	 */
	public ProductLicense getActivateLicenseResult() {
		return activateLicenseResult;
	}

	/**
	 * Sets the value of the activateLicenseResult property.
	 * 
	 * @param value
	 *            allowed object is {@link ProductLicense }
	 * 
	 */
	public void setActivateLicenseResult(ProductLicense value) {
		this.activateLicenseResult = value;
	}

}
