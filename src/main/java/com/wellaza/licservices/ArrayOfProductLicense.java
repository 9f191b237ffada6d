package com.wellaza.licservices;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArrayOfProductLicense complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfProductLicense", propOrder = { "productLicense" })
public class ArrayOfProductLicense {

	// Marked nillable, so entries read back from nil XML elements arrive as null list items.
	@XmlElement(name = "ProductLicense", nillable = true)
	protected List<ProductLicense> productLicense;

	/**
	 * Gets the value of the productLicense property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the productLicense property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getProductLicense().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ProductLicense }
	 * 
	 * 
	 */
	public List<ProductLicense> getProductLicense() {
		if (productLicense == null) {
			productLicense = new ArrayList<ProductLicense>();
		}
		return this.productLicense;
	}

}
