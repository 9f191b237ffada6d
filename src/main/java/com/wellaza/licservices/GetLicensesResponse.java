package com.wellaza.licservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "getLicensesResult"
})
@XmlRootElement(name = "GetLicensesResponse")
public class GetLicensesResponse {

    // The XML element name is the capitalised GetLicensesResult, not the field name. The binding
    // matches the element name exactly, so renaming it breaks unmarshalling of the reply.
    @XmlElement(name = "GetLicensesResult")
    protected ArrayOfProductLicense getLicensesResult;

    /**
     * Gets the value of the getLicensesResult property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfProductLicense }
     *     
     */
    public ArrayOfProductLicense getGetLicensesResult() {
        // Null when the reply had no GetLicensesResult element; callers check before reading the
        // list.
        return getLicensesResult;
    }

    /**
     * Sets the value of the getLicensesResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfProductLicense }
     *     
     */
    public void setGetLicensesResult(ArrayOfProductLicense value) {
        this.getLicensesResult = value;
    }

}
