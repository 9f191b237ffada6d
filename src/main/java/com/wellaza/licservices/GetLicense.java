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
@XmlType(name = "", propOrder = { "accessKey" })
@XmlRootElement(name = "GetLicense")
public class GetLicense {

	protected String accessKey;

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

}
