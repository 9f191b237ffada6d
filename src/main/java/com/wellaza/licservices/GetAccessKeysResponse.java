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
@XmlType(name = "", propOrder = { "getAccessKeysResult" })
@XmlRootElement(name = "GetAccessKeysResponse")
public class GetAccessKeysResponse {

	// Explicit element name is needed because it differs in case from the field name.
	@XmlElement(name = "GetAccessKeysResult")
	protected ArrayOfString getAccessKeysResult;

	/**
	 * Gets the value of the getAccessKeysResult property.
	 * 
	 * @return possible object is {@link ArrayOfString }
	 * 
	 */
	public ArrayOfString getGetAccessKeysResult() {
		return getAccessKeysResult;
	}

	/**
	 * Sets the value of the getAccessKeysResult property.
	 * 
	 * @param value
	 *            allowed object is {@link ArrayOfString }
	 * 
	 */
	public void setGetAccessKeysResult(ArrayOfString value) {
		this.getAccessKeysResult = value;
	}

}
