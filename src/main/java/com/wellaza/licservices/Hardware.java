package com.wellaza.licservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Hardware complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Hardware", propOrder = {
    "platformId",
    "hardwareIds",
    "platformName"
})
public class Hardware {

    // A primitive short, so an absent PlatformId unmarshals as 0 and cannot be told apart from an
    // explicit zero.
    @XmlElement(name = "PlatformId")
    protected short platformId;
    // Kept as one string exactly as received. This class does no splitting or checking of its
    // contents.
    @XmlElement(name = "HardwareIds")
    protected String hardwareIds;
    // The XML names here are capitalised and case sensitive. The field names can change freely,
    // but these element names must match the service schema.
    @XmlElement(name = "PlatformName")
    protected String platformName;

    /**
     * Gets the value of the platformId property.
     * 
     */
    public short getPlatformId() {
        // Returns 0 when the element was missing, because the field is a primitive.
        return platformId;
    }

    /**
     * Sets the value of the platformId property.
     * 
     */
    public void setPlatformId(short value) {
        this.platformId = value;
    }

    /**
     * Gets the value of the hardwareIds property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHardwareIds() {
        // May be null when the HardwareIds element was absent.
        return hardwareIds;
    }

    /**
     * Sets the value of the hardwareIds property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHardwareIds(String value) {
        this.hardwareIds = value;
    }

    /**
     * Gets the value of the platformName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPlatformName() {
        // May be null when the PlatformName element was absent.
        return platformName;
    }

    /**
     * Sets the value of the platformName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPlatformName(String value) {
        this.platformName = value;
    }

}
