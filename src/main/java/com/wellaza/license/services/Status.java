package com.wellaza.license.services;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Status complex type: the outcome of an evaluation service call and the server's
 * message for the user.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Status", propOrder = { "type", "message" })
public class Status {

	// required only shapes the schema; unmarshalling without validation still leaves type null
	// when Type is absent.
	@XmlElement(name = "Type", required = true)
	protected StatusType type;
	// Optional, so it may be null; propOrder writes Type before Message.
	@XmlElement(name = "Message")
	protected String message;

	/**
	 * Gets the value of the type property.
	 * 
	 * @return possible object is {@link StatusType }
	 * 
	 */
	public StatusType getType() {
		return type;
	}

	/**
	 * Sets the value of the type property.
	 * 
	 * @param value
	 *            allowed object is {@link StatusType }
	 * 
	 */
	public void setType(StatusType value) {
		this.type = value;
	}

	/**
	 * Gets the value of the message property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Sets the value of the message property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMessage(String value) {
		this.message = value;
	}

}
