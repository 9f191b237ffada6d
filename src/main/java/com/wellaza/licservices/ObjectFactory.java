package com.wellaza.licservices;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.wellaza.licservices package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.wellaza.licservices
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GenerateLicenseKeys }
     * 
     */
    public GenerateLicenseKeys createGenerateLicenseKeys() {
        // Each create method returns a new empty instance with nulls and zero primitives. The
        // binding runtime and callers fill in the fields.
        return new GenerateLicenseKeys();
    }

    /**
     * Create an instance of {@link ArrayOfString }
     * 
     */
    public ArrayOfString createArrayOfString() {
        // The XmlRegistry annotation lets a JAXB context built for this package find the types
        // through these factory methods. A type that is dropped from here may not be bound when
        // the context is created from the package.
        return new ArrayOfString();
    }

    /**
     * Create an instance of {@link ActivateLicensesResponse }
     * 
     */
    public ActivateLicensesResponse createActivateLicensesResponse() {
        // The method order has no meaning. Only the return type and the create prefix matter to
        // the runtime, so methods may be reordered.
        return new ActivateLicensesResponse();
    }

    /**
     * Create an instance of {@link ArrayOfProductLicense }
     * 
     */
    public ArrayOfProductLicense createArrayOfProductLicense() {
        // Unlike the request types, array wrapper types such as this one carry no root element
        // annotation. They only appear nested inside other elements.
        return new ArrayOfProductLicense();
    }

    /**
     * Create an instance of {@link GetContact }
     * 
     */
    public GetContact createGetContact() {
        return new GetContact();
    }

    /**
     * Create an instance of {@link ActivateLicenseResponse }
     * 
     */
    public ActivateLicenseResponse createActivateLicenseResponse() {
        return new ActivateLicenseResponse();
    }

    /**
     * Create an instance of {@link ProductLicense }
     * 
     */
    public ProductLicense createProductLicense() {
        // A fresh ProductLicense has productId, category, storageType and code at 0 and
        // licenseKeyVersion at 0.0. Those primitive defaults also appear when the matching
        // elements are missing from XML.
        return new ProductLicense();
    }

    /**
     * Create an instance of {@link GetLicenseConfigurationFileResponse }
     * 
     */
    public GetLicenseConfigurationFileResponse createGetLicenseConfigurationFileResponse() {
        return new GetLicenseConfigurationFileResponse();
    }

    /**
     * Create an instance of {@link LicenseConfigurationFile }
     * 
     */
    public LicenseConfigurationFile createLicenseConfigurationFile() {
        return new LicenseConfigurationFile();
    }

    /**
     * Create an instance of {@link GetContactResponse }
     * 
     */
    public GetContactResponse createGetContactResponse() {
        return new GetContactResponse();
    }

    /**
     * Create an instance of {@link Contact }
     * 
     */
    public Contact createContact() {
        return new Contact();
    }

    /**
     * Create an instance of {@link GetAccessKeys }
     * 
     */
    public GetAccessKeys createGetAccessKeys() {
        return new GetAccessKeys();
    }

    /**
     * Create an instance of {@link GetLicenseResponse }
     * 
     */
    public GetLicenseResponse createGetLicenseResponse() {
        return new GetLicenseResponse();
    }

    /**
     * Create an instance of {@link GetLicenseConfigurationFile }
     * 
     */
    public GetLicenseConfigurationFile createGetLicenseConfigurationFile() {
        return new GetLicenseConfigurationFile();
    }

    /**
     * Create an instance of {@link ActivateLicense }
     * 
     */
    public ActivateLicense createActivateLicense() {
        return new ActivateLicense();
    }

    /**
     * Create an instance of {@link ArrayOfShort }
     * 
     */
    public ArrayOfShort createArrayOfShort() {
        // The ArrayOfShort, ArrayOfInt and ArrayOfString wrappers keep primitive lists in the
        // shape of their XML elements. Features, for example, unmarshals into ArrayOfInt.
        return new ArrayOfShort();
    }

    /**
     * Create an instance of {@link GetLicense }
     * 
     */
    public GetLicense createGetLicense() {
        return new GetLicense();
    }

    /**
     * Create an instance of {@link GetLicenses }
     * 
     */
    public GetLicenses createGetLicenses() {
        return new GetLicenses();
    }

    /**
     * Create an instance of {@link ActivateLicenses }
     * 
     */
    public ActivateLicenses createActivateLicenses() {
        return new ActivateLicenses();
    }

    /**
     * Create an instance of {@link GetAccessKeysResponse }
     * 
     */
    public GetAccessKeysResponse createGetAccessKeysResponse() {
        return new GetAccessKeysResponse();
    }

    /**
     * Create an instance of {@link GenerateLicenseKeysResponse }
     * 
     */
    public GenerateLicenseKeysResponse createGenerateLicenseKeysResponse() {
        return new GenerateLicenseKeysResponse();
    }

    /**
     * Create an instance of {@link GetLicensesResponse }
     * 
     */
    public GetLicensesResponse createGetLicensesResponse() {
        return new GetLicensesResponse();
    }

    /**
     * Create an instance of {@link ArrayOfHardware }
     * 
     */
    public ArrayOfHardware createArrayOfHardware() {
        return new ArrayOfHardware();
    }

    /**
     * Create an instance of {@link ArrayOfInt }
     * 
     */
    public ArrayOfInt createArrayOfInt() {
        return new ArrayOfInt();
    }

    /**
     * Create an instance of {@link Hardware }
     * 
     */
    public Hardware createHardware() {
        // The Hardware objects made here are the entries of an ArrayOfHardware, which
        // ProductLicense holds as its hardwareList.
        return new Hardware();
    }

}
