package com.wellaza.licservices;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfHardware complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfHardware", propOrder = { "hardware" })
public class ArrayOfHardware {

	// Marked nillable, so the list may hold null entries for nil elements and callers must check
	// each one.
	@XmlElement(name = "Hardware", nillable = true)
	protected List<Hardware> hardware;

	/**
	 * Gets the value of the hardware property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the hardware property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getHardware().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Hardware }
	 * 
	 * 
	 */
	public List<Hardware> getHardware() {
		if (hardware == null) {
			hardware = new ArrayList<Hardware>();
		}
		return this.hardware;
	}

}
