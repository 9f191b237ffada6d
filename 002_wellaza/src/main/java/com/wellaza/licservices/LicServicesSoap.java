package com.wellaza.licservices;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The licservices port, document/literal wrapped. Each operation is bound to the request and
 * response classes of this package, so parameter and result names follow their fields. Faults
 * carry no declared type; the client's AuthHeaderHandler reads them.
 */
@WebService(name = "LicServicesSoap", targetNamespace = "http://wellaza.com/licservices/")
public interface LicServicesSoap {

	@WebMethod(operationName = "ActivateLicense", action = "http://wellaza.com/licservices/ActivateLicense")
	@WebResult(name = "ActivateLicenseResult", targetNamespace = "http://wellaza.com/licservices/")
	@RequestWrapper(localName = "ActivateLicense", targetNamespace = "http://wellaza.com/licservices/", className = "com.wellaza.licservices.ActivateLicense")
	@ResponseWrapper(localName = "ActivateLicenseResponse", targetNamespace = "http://wellaza.com/licservices/", className = "com.wellaza.licservices.ActivateLicenseResponse")
	ProductLicense activateLicense(
			@WebParam(name = "accessKey", targetNamespace = "http://wellaza.com/licservices/") String accessKey,
			@WebParam(name = "platforms", targetNamespace = "http://wellaza.com/licservices/") ArrayOfShort platforms,
			@WebParam(name = "hardwareId", targetNamespace = "http://wellaza.com/licservices/") String hardwareId);

	@WebMethod(operationName = "ActivateLicenses", action = "http://wellaza.com/licservices/ActivateLicenses")
	@WebResult(name = "ActivateLicensesResult", targetNamespace = "http://wellaza.com/licservices/")
	@RequestWrapper(localName = "ActivateLicenses", targetNamespace = "http://wellaza.com/licservices/", className = "com.wellaza.licservices.ActivateLicenses")
	@ResponseWrapper(localName = "ActivateLicensesResponse", targetNamespace = "http://wellaza.com/licservices/", className = "com.wellaza.licservices.ActivateLicensesResponse")
	ArrayOfProductLicense activateLicenses(
			@WebParam(name = "currentAccessKeys", targetNamespace = "http://wellaza.com/licservices/") ArrayOfString currentAccessKeys,
			@WebParam(name = "newAccessKeys", targetNamespace = "http://wellaza.com/licservices/") ArrayOfString newAccessKeys,
			@WebParam(name = "platforms", targetNamespace = "http://wellaza.com/licservices/") ArrayOfShort platforms,
			@WebParam(name = "hardwareId", targetNamespace = "http://wellaza.com/licservices/") String hardwareId);

	@WebMethod(operationName = "GenerateLicenseKeys", action = "http://wellaza.com/licservices/GenerateLicenseKeys")
	@WebResult(name = "GenerateLicenseKeysResult", targetNamespace = "http://wellaza.com/licservices/")
	@RequestWrapper(localName = "GenerateLicenseKeys", targetNamespace = "http://wellaza.com/licservices/", className = "com.wellaza.licservices.GenerateLicenseKeys")
	@ResponseWrapper(localName = "GenerateLicenseKeysResponse", targetNamespace = "http://wellaza.com/licservices/", className = "com.wellaza.licservices.GenerateLicenseKeysResponse")
	ArrayOfProductLicense generateLicenseKeys(
			@WebParam(name = "accessKeys", targetNamespace = "http://wellaza.com/licservices/") ArrayOfString accessKeys);

	@WebMethod(operationName = "GetAccessKeys", action = "http://wellaza.com/licservices/GetAccessKeys")
	@WebResult(name = "GetAccessKeysResult", targetNamespace = "http://wellaza.com/licservices/")
	@RequestWrapper(localName = "GetAccessKeys", targetNamespace = "http://wellaza.com/licservices/", className = "com.wellaza.licservices.GetAccessKeys")
	@ResponseWrapper(localName = "GetAccessKeysResponse", targetNamespace = "http://wellaza.com/licservices/", className = "com.wellaza.licservices.GetAccessKeysResponse")
	ArrayOfString getAccessKeys();

	@WebMethod(operationName = "GetContact", action = "http://wellaza.com/licservices/GetContact")
	@WebResult(name = "GetContactResult", targetNamespace = "http://wellaza.com/licservices/")
	@RequestWrapper(localName = "GetContact", targetNamespace = "http://wellaza.com/licservices/", className = "com.wellaza.licservices.GetContact")
	@ResponseWrapper(localName = "GetContactResponse", targetNamespace = "http://wellaza.com/licservices/", className = "com.wellaza.licservices.GetContactResponse")
	Contact getContact();

	@WebMethod(operationName = "GetLicense", action = "http://wellaza.com/licservices/GetLicense")
	@WebResult(name = "GetLicenseResult", targetNamespace = "http://wellaza.com/licservices/")
	@RequestWrapper(localName = "GetLicense", targetNamespace = "http://wellaza.com/licservices/", className = "com.wellaza.licservices.GetLicense")
	@ResponseWrapper(localName = "GetLicenseResponse", targetNamespace = "http://wellaza.com/licservices/", className = "com.wellaza.licservices.GetLicenseResponse")
	ProductLicense getLicense(
			@WebParam(name = "accessKey", targetNamespace = "http://wellaza.com/licservices/") String accessKey);

	@WebMethod(operationName = "GetLicenseConfigurationFile", action = "http://wellaza.com/licservices/GetLicenseConfigurationFile")
	@WebResult(name = "GetLicenseConfigurationFileResult", targetNamespace = "http://wellaza.com/licservices/")
	@RequestWrapper(localName = "GetLicenseConfigurationFile", targetNamespace = "http://wellaza.com/licservices/", className = "com.wellaza.licservices.GetLicenseConfigurationFile")
	@ResponseWrapper(localName = "GetLicenseConfigurationFileResponse", targetNamespace = "http://wellaza.com/licservices/", className = "com.wellaza.licservices.GetLicenseConfigurationFileResponse")
	LicenseConfigurationFile getLicenseConfigurationFile(
			@WebParam(name = "accessKey", targetNamespace = "http://wellaza.com/licservices/") String accessKey);

	@WebMethod(operationName = "GetLicenses", action = "http://wellaza.com/licservices/GetLicenses")
	@WebResult(name = "GetLicensesResult", targetNamespace = "http://wellaza.com/licservices/")
	@RequestWrapper(localName = "GetLicenses", targetNamespace = "http://wellaza.com/licservices/", className = "com.wellaza.licservices.GetLicenses")
	@ResponseWrapper(localName = "GetLicensesResponse", targetNamespace = "http://wellaza.com/licservices/", className = "com.wellaza.licservices.GetLicensesResponse")
	ArrayOfProductLicense getLicenses();

}
