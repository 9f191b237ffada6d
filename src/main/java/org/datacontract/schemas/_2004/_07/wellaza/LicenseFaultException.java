package org.datacontract.schemas._2004._07.wellaza;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LicenseFaultException complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LicenseFaultException", propOrder = {
    "className",
    "code",
    "extraCode",
    "message"
})
public class LicenseFaultException {

    // ClassName and Message are wrapped in JAXBElement so a missing element and one sent with
    // xsi:nil can be told apart; a plain String would read as null in both cases.
    @XmlElementRef(name = "ClassName", namespace = "http://schemas.datacontract.org/2004/07/Wellaza.ULF", type = JAXBElement.class)
    protected JAXBElement<String> className;
    // Code is an Integer rather than an int, so it stays null when the element is absent instead
    // of reading as zero.
    @XmlElement(name = "Code")
    protected Integer code;
    // ExtraCode follows the same rule as Code: null means the element was absent, not the value
    // zero.
    @XmlElement(name = "ExtraCode")
    protected Integer extraCode;
    // Message is wrapped the same way as ClassName, and the ObjectFactory registry must keep a
    // matching scoped element declaration for it.
    @XmlElementRef(name = "Message", namespace = "http://schemas.datacontract.org/2004/07/Wellaza.ULF", type = JAXBElement.class)
    protected JAXBElement<String> message;

    /**
     * Gets the value of the className property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getClassName() {
        // This returns null when ClassName was absent; when it was sent as nil, it returns an
        // element whose value is null.
        return className;
    }

    /**
     * Sets the value of the className property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setClassName(JAXBElement<String> value) {
        // The value should come from createLicenseFaultExceptionClassName so its name and scope
        // match the @XmlElementRef above.
        this.className = value;
    }

    /**
     * Gets the value of the code property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getCode() {
        return code;
    }

    /**
     * Sets the value of the code property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCode(Integer value) {
        this.code = value;
    }

    /**
     * Gets the value of the extraCode property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getExtraCode() {
        return extraCode;
    }

    /**
     * Sets the value of the extraCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setExtraCode(Integer value) {
        this.extraCode = value;
    }

    /**
     * Gets the value of the message property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public JAXBElement<String> getMessage() {
        // A null return and a nil element are separate cases, so callers must check both before
        // reading the text.
        return message;
    }

    /**
     * Sets the value of the message property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBElement }{@code <}{@link String }{@code >}
     *     
     */
    public void setMessage(JAXBElement<String> value) {
        this.message = value;
    }

}
