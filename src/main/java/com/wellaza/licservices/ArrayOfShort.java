package com.wellaza.licservices;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfShort complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfShort", propOrder = { "_short" })
public class ArrayOfShort {

	// The element is named after the XML type short; the field needs a prefix because short is a
	// Java keyword.
	@XmlElement(name = "short", type = Short.class)
	protected List<Short> _short;

	/**
	 * Gets the value of the _short property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the _short property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getShort().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Short }
	 * 
	 * 
	 */
	public List<Short> getShort() {
		// Created on first use, so getShort() never returns null. Items added here are what
		// activateLicense sends as platforms; an untouched list is sent empty.
		if (_short == null) {
			_short = new ArrayList<Short>();
		}
		return this._short;
	}

}
