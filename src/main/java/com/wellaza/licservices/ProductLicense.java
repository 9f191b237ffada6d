package com.wellaza.licservices;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ProductLicense complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductLicense", propOrder = {
    "accessKey",
    "conflictAccessKey",
    "productId",
    "productName",
    "parentProductName",
    "parentProductAccessKey",
    "productEdition",
    "category",
    "productInfo",
    "productVersionFirst",
    "productVersionLast",
    "hardwareList",
    "features",
    "envParamType",
    "licenseKey",
    "licenseKeyVersion",
    "storageType",
    "code"
})
public class ProductLicense {

    // Every element name is capitalised, and the propOrder above fixes the order in which they are
    // written. Adding a field means adding it to propOrder as well, or the binding fails when the
    // context is created.
    @XmlElement(name = "AccessKey")
    protected String accessKey;
    @XmlElement(name = "ConflictAccessKey")
    protected String conflictAccessKey;
    // This is a primitive int, so a missing ProductId reads as 0 rather than null.
    @XmlElement(name = "ProductId")
    protected int productId;
    @XmlElement(name = "ProductName")
    protected String productName;
    @XmlElement(name = "ParentProductName")
    protected String parentProductName;
    @XmlElement(name = "ParentProductAccessKey")
    protected String parentProductAccessKey;
    @XmlElement(name = "ProductEdition")
    protected String productEdition;
    // Category and StorageType are shorts, so values outside -32768 to 32767 cannot be held. A
    // missing element gives 0.
    @XmlElement(name = "Category")
    protected short category;
    @XmlElement(name = "ProductInfo")
    protected String productInfo;
    @XmlElement(name = "ProductVersionFirst")
    protected String productVersionFirst;
    @XmlElement(name = "ProductVersionLast")
    protected String productVersionLast;
    // Null when HardwareList is absent. When present, the wrapper holds the Hardware entries.
    @XmlElement(name = "HardwareList")
    protected ArrayOfHardware hardwareList;
    // Null when Features is absent. When present, it holds the integer list in ArrayOfInt.
    @XmlElement(name = "Features")
    protected ArrayOfInt features;
    @XmlElement(name = "EnvParamType")
    protected String envParamType;
    @XmlElement(name = "LicenseKey")
    protected String licenseKey;
    // Stored as a float, so a value like 1.1 is held only approximately. Compare with a tolerance,
    // not with ==.
    @XmlElement(name = "LicenseKeyVersion")
    protected float licenseKeyVersion;
    @XmlElement(name = "StorageType")
    protected short storageType;
    // Code defaults to 0 when absent. This class gives no meaning to any particular value.
    @XmlElement(name = "Code")
    protected int code;

    /**
     * Gets the value of the accessKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAccessKey() {
        // May be null when the AccessKey element was absent.
        return accessKey;
    }

    /**
     * Sets the value of the accessKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAccessKey(String value) {
        this.accessKey = value;
    }

    /**
     * Gets the value of the conflictAccessKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConflictAccessKey() {
        return conflictAccessKey;
    }

    /**
     * Sets the value of the conflictAccessKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConflictAccessKey(String value) {
        this.conflictAccessKey = value;
    }

    /**
     * Gets the value of the productId property.
     * 
     */
    public int getProductId() {
        return productId;
    }

    /**
     * Sets the value of the productId property.
     * 
     */
    public void setProductId(int value) {
        this.productId = value;
    }

    /**
     * Gets the value of the productName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductName() {
        return productName;
    }

    /**
     * Sets the value of the productName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductName(String value) {
        this.productName = value;
    }

    /**
     * Gets the value of the parentProductName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParentProductName() {
        return parentProductName;
    }

    /**
     * Sets the value of the parentProductName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParentProductName(String value) {
        this.parentProductName = value;
    }

    /**
     * Gets the value of the parentProductAccessKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParentProductAccessKey() {
        return parentProductAccessKey;
    }

    /**
     * Sets the value of the parentProductAccessKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParentProductAccessKey(String value) {
        this.parentProductAccessKey = value;
    }

    /**
     * Gets the value of the productEdition property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductEdition() {
        return productEdition;
    }

    /**
     * Sets the value of the productEdition property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductEdition(String value) {
        this.productEdition = value;
    }

    /**
     * Gets the value of the category property.
     * 
     */
    public short getCategory() {
        return category;
    }

    /**
     * Sets the value of the category property.
     * 
     */
    public void setCategory(short value) {
        this.category = value;
    }

    /**
     * Gets the value of the productInfo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductInfo() {
        return productInfo;
    }

    /**
     * Sets the value of the productInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductInfo(String value) {
        this.productInfo = value;
    }

    /**
     * Gets the value of the productVersionFirst property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductVersionFirst() {
        return productVersionFirst;
    }

    /**
     * Sets the value of the productVersionFirst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductVersionFirst(String value) {
        this.productVersionFirst = value;
    }

    /**
     * Gets the value of the productVersionLast property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProductVersionLast() {
        return productVersionLast;
    }

    /**
     * Sets the value of the productVersionLast property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProductVersionLast(String value) {
        this.productVersionLast = value;
    }

    /**
     * Gets the value of the hardwareList property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfHardware }
     *     
     */
    public ArrayOfHardware getHardwareList() {
        // Returns the live wrapper rather than a copy, so changes made through it show in this
        // object.
        return hardwareList;
    }

    /**
     * Sets the value of the hardwareList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfHardware }
     *     
     */
    public void setHardwareList(ArrayOfHardware value) {
        this.hardwareList = value;
    }

    /**
     * Gets the value of the features property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfInt }
     *     
     */
    public ArrayOfInt getFeatures() {
        // Returns the live wrapper rather than a copy, so changes made through it show in this
        // object.
        return features;
    }

    /**
     * Sets the value of the features property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfInt }
     *     
     */
    public void setFeatures(ArrayOfInt value) {
        this.features = value;
    }

    /**
     * Gets the value of the envParamType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEnvParamType() {
        return envParamType;
    }

    /**
     * Sets the value of the envParamType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEnvParamType(String value) {
        this.envParamType = value;
    }

    /**
     * Gets the value of the licenseKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLicenseKey() {
        return licenseKey;
    }

    /**
     * Sets the value of the licenseKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLicenseKey(String value) {
        this.licenseKey = value;
    }

    /**
     * Gets the value of the licenseKeyVersion property.
     * 
     */
    public float getLicenseKeyVersion() {
        // Returns 0.0 when the element was missing.
        return licenseKeyVersion;
    }

    /**
     * Sets the value of the licenseKeyVersion property.
     * 
     */
    public void setLicenseKeyVersion(float value) {
        this.licenseKeyVersion = value;
    }

    /**
     * Gets the value of the storageType property.
     * 
     */
    public short getStorageType() {
        return storageType;
    }

    /**
     * Sets the value of the storageType property.
     * 
     */
    public void setStorageType(short value) {
        this.storageType = value;
    }

    /**
     * Gets the value of the code property.
     * 
     */
    public int getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     * 
     */
    public void setCode(int value) {
        this.code = value;
    }

}
