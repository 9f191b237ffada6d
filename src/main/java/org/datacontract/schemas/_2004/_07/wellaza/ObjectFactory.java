package org.datacontract.schemas._2004._07.wellaza;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the org.datacontract.schemas._2004._07.wellaza package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * All three names share the Wellaza.ULF namespace used in package-info; a mismatch would stop
     * these elements from binding.
     */
    private final static QName _LicenseFaultException_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wellaza.ULF", "LicenseFaultException");
    private final static QName _LicenseFaultExceptionMessage_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wellaza.ULF", "Message");
    private final static QName _LicenseFaultExceptionClassName_QNAME = new QName("http://schemas.datacontract.org/2004/07/Wellaza.ULF", "ClassName");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: org.datacontract.schemas._2004._07.wellaza
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link LicenseFaultException }
     * 
     */
    public LicenseFaultException createLicenseFaultException() {
        return new LicenseFaultException();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LicenseFaultException }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wellaza.ULF", name = "LicenseFaultException")
    public JAXBElement<LicenseFaultException> createLicenseFaultException(LicenseFaultException value) {
        // The scope is null because this is a global element, usable as a document root or fault
        // detail.
        return new JAXBElement<LicenseFaultException>(_LicenseFaultException_QNAME, LicenseFaultException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wellaza.ULF", name = "Message", scope = LicenseFaultException.class)
    public JAXBElement<String> createLicenseFaultExceptionMessage(String value) {
        // Scoping this element to LicenseFaultException lets the same local name "Message" resolve
        // differently elsewhere without clashing.
        return new JAXBElement<String>(_LicenseFaultExceptionMessage_QNAME, String.class, LicenseFaultException.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://schemas.datacontract.org/2004/07/Wellaza.ULF", name = "ClassName", scope = LicenseFaultException.class)
    public JAXBElement<String> createLicenseFaultExceptionClassName(String value) {
        // Passing a null value here yields an element that marshals as nil rather than being left
        // out.
        return new JAXBElement<String>(_LicenseFaultExceptionClassName_QNAME, String.class, LicenseFaultException.class, value);
    }

}
