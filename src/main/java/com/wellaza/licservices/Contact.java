package com.wellaza.licservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Contact complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Contact", propOrder = { "contactID", "name" })
public class Contact {

	// Protected so that ContactInfo can copy both values from another contact.
	@XmlElement(name = "ContactID")
	protected String contactID;
	// Both elements are optional; either may be null after unmarshalling. propOrder writes
	// ContactID before Name.
	@XmlElement(name = "Name")
	protected String name;

	/**
	 * Gets the value of the contactID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContactID() {
		// May be null when the response carries no ContactID.
		return contactID;
	}

	/**
	 * Sets the value of the contactID property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setContactID(String value) {
		this.contactID = value;
	}

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

}
