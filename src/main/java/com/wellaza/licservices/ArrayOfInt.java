package com.wellaza.licservices;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfInt complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfInt", propOrder = { "_int" })
public class ArrayOfInt {

	// The element is named after the XML type int; the field needs a prefix because int is a Java
	// keyword.
	@XmlElement(name = "int", type = Integer.class)
	protected List<Integer> _int;

	/**
	 * Gets the value of the _int property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the _int property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getInt().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Integer }
	 * 
	 * 
	 */
	public List<Integer> getInt() {
		// Created on first use, so getInt() never returns null. An absent array reads back as an
		// empty list, and items added to it are marshalled with this object.
		if (_int == null) {
			_int = new ArrayList<Integer>();
		}
		return this._int;
	}

}
