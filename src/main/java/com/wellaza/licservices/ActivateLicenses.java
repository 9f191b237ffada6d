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
@XmlType(name = "", propOrder = { "currentAccessKeys", "newAccessKeys", "platforms", "hardwareId" })
@XmlRootElement(name = "ActivateLicenses")
public class ActivateLicenses {

	// Each list is a separate wrapper and may be null, in which case JAXB omits its element.
	protected ArrayOfString currentAccessKeys;
	protected ArrayOfString newAccessKeys;
	// Shares the ArrayOfShort wrapper type used by ActivateLicense for the same element.
	protected ArrayOfShort platforms;
	protected String hardwareId;

	/**
	 * Gets the value of the currentAccessKeys property.
	 * 
	 * @return possible object is {@link ArrayOfString }
	 * 
	 */
	public ArrayOfString getCurrentAccessKeys() {
		return currentAccessKeys;
	}

	/**
	 * Sets the value of the currentAccessKeys property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfString }
	 * 
	 */
	public void setCurrentAccessKeys(ArrayOfString value) {
		this.currentAccessKeys = value;
	}

	/**
	 * Gets the value of the newAccessKeys property.
	 * 
	 * @return possible object is {@link ArrayOfString }
	 * 
	 */
	public ArrayOfString getNewAccessKeys() {
		return newAccessKeys;
	}

	/**
	 * Sets the value of the newAccessKeys property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfString }
	 * 
	 */
	public void setNewAccessKeys(ArrayOfString value) {
		this.newAccessKeys = value;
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
