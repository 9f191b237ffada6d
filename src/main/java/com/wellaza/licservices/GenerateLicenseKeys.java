package com.wellaza.licservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "accessKeys" })
@XmlRootElement(name = "GenerateLicenseKeys")
public class GenerateLicenseKeys {

	protected ArrayOfString accessKeys;

	/**
	 * Gets the value of the accessKeys property.
	 * 
	 * @return possible object is {@link ArrayOfString }
	 * 
	 */
	public ArrayOfString getAccessKeys() {
		return accessKeys;
	}

	/**
	 * Sets the value of the accessKeys property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfString }
	 * 
	 */
	public void setAccessKeys(ArrayOfString value) {
		this.accessKeys = value;
	}

}
