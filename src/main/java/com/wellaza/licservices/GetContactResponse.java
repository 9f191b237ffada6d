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
@XmlType(name = "", propOrder = { "getContactResult" })
@XmlRootElement(name = "GetContactResponse")
public class GetContactResponse {

	// The element name is given explicitly because the capitalised XML tag differs from the field
	// name.
	@XmlElement(name = "GetContactResult")
	protected Contact getContactResult;

	/**
	 * Gets the value of the getContactResult property.
	 * 
	 * @return possible object is {@link Contact }
	 * 
	 */
	public Contact getGetContactResult() {
		return getContactResult;
	}

	/**
	 * Sets the value of the getContactResult property.
	 * 
	 * @param value
	 *            allowed object is {@link Contact }
	 * 
	 */
	public void setGetContactResult(Contact value) {
		this.getContactResult = value;
	}

}
