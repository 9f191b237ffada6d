/*
 * Declares three SOAP operations on the licservices port. One activates a license from an access
 * key, a platform list and a hardware id, returning a ProductLicense, and two take no arguments
 * and return a Contact or an ArrayOfProductLicense. The JAX-WS runtime packs the arguments into
 * the class named in each RequestWrapper and reads the result from the class named in each
 * ResponseWrapper. Moving or renaming any of those classes therefore requires changing the
 * className strings to match.
 */
package com.wellaza.licservices;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The licservices port, document/literal wrapped, with the operations the license manager calls. Each operation is bound to the request and
 * response classes of this package, so parameter and result names follow their fields. Faults
 * carry no declared type; the client's AuthHeaderHandler reads them.
 */
@WebService(name = "LicServicesSoap", targetNamespace = "http://wellaza.com/licservices/")
public interface LicServicesSoap {

	/**
	 * platforms is sent as an ArrayOfShort, so each platform becomes a short element inside the
	 * platforms element, while accessKey and hardwareId go as plain strings.
	 */
	@WebMethod(operationName = "ActivateLicense", action = "http://wellaza.com/licservices/ActivateLicense")
	@WebResult(name = "ActivateLicenseResult", targetNamespace = "http://wellaza.com/licservices/")
	@RequestWrapper(localName = "ActivateLicense", targetNamespace = "http://wellaza.com/licservices/", className = "com.wellaza.licservices.ActivateLicense")
	@ResponseWrapper(localName = "ActivateLicenseResponse", targetNamespace = "http://wellaza.com/licservices/", className = "com.wellaza.licservices.ActivateLicenseResponse")
	ProductLicense activateLicense(
			@WebParam(name = "accessKey", targetNamespace = "http://wellaza.com/licservices/") String accessKey,
			@WebParam(name = "platforms", targetNamespace = "http://wellaza.com/licservices/") ArrayOfShort platforms,
			@WebParam(name = "hardwareId", targetNamespace = "http://wellaza.com/licservices/") String hardwareId);

	/**
	 * This takes no parameters, so the request body holds only an empty GetContact wrapper
	 * element.
	 */
	@WebMethod(operationName = "GetContact", action = "http://wellaza.com/licservices/GetContact")
	@WebResult(name = "GetContactResult", targetNamespace = "http://wellaza.com/licservices/")
	@RequestWrapper(localName = "GetContact", targetNamespace = "http://wellaza.com/licservices/", className = "com.wellaza.licservices.GetContact")
	@ResponseWrapper(localName = "GetContactResponse", targetNamespace = "http://wellaza.com/licservices/", className = "com.wellaza.licservices.GetContactResponse")
	Contact getContact();

	/**
	 * The licenses come back inside an ArrayOfProductLicense wrapper rather than as a Java List,
	 * matching the array type the service declares.
	 */
	@WebMethod(operationName = "GetLicenses", action = "http://wellaza.com/licservices/GetLicenses")
	@WebResult(name = "GetLicensesResult", targetNamespace = "http://wellaza.com/licservices/")
	@RequestWrapper(localName = "GetLicenses", targetNamespace = "http://wellaza.com/licservices/", className = "com.wellaza.licservices.GetLicenses")
	@ResponseWrapper(localName = "GetLicensesResponse", targetNamespace = "http://wellaza.com/licservices/", className = "com.wellaza.licservices.GetLicensesResponse")
	ArrayOfProductLicense getLicenses();

}
