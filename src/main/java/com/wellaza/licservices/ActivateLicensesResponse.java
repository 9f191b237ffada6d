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
@XmlType(name = "", propOrder = { "activateLicensesResult" })
@XmlRootElement(name = "ActivateLicensesResponse")
public class ActivateLicensesResponse {

	// The explicit element name must match the capitalised response tag; the field name alone
	// would not bind to it.
	@XmlElement(name = "ActivateLicensesResult")
	protected ArrayOfProductLicense activateLicensesResult;

	/**
	 * Gets the value of the activateLicensesResult property.
	 * 
	 * @return possible object is {@link ArrayOfProductLicense }
	 * 
	 */
	public ArrayOfProductLicense getActivateLicensesResult() {
		return activateLicensesResult;
	}

	/**
	 * Sets the value of the activateLicensesResult property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfProductLicense }
	 * 
	 */
	public void setActivateLicensesResult(ArrayOfProductLicense value) {
		this.activateLicensesResult = value;
	}

}
