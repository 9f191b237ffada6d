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
@XmlType(name = "", propOrder = { "accessKey", "platforms", "hardwareId" })
@XmlRootElement(name = "ActivateLicense")
public class ActivateLicense {

	// Unannotated fields map to XML elements named exactly like the field, so renaming one changes
	// the element name.
	protected String accessKey;
	// May be null when unset; JAXB then writes no platforms element at all.
	protected ArrayOfShort platforms;
	protected String hardwareId;

	/**
	 * Gets the value of the accessKey property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAccessKey() {
		return accessKey;
	}

	/**
	 * Sets the value of the accessKey property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAccessKey(String value) {
		this.accessKey = value;
	}

	/**
	 * Gets the value of the platforms property.
	 * 
	 * @return possible object is {@link ArrayOfShort }
	 * 
	 */
	public ArrayOfShort getPlatforms() {
		return platforms;
	}

	/**
	 * Sets the value of the platforms property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfShort }
	 * 
	 */
	public void setPlatforms(ArrayOfShort value) {
		this.platforms = value;
	}

	/**
	 * Gets the value of the hardwareId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHardwareId() {
		return hardwareId;
	}

	/**
	 * Sets the value of the hardwareId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setHardwareId(String value) {
		this.hardwareId = value;
	}

}
