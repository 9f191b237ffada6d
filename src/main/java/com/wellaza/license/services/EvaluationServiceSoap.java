/*
 * Declares the three operations of the evaluation service port. Each one sends a single requestKey
 * string and gets back a Result whose Status carries the outcome, and GetLicense answers with the
 * GetLicenseResult subclass so that a key can come back too.
 */
package com.wellaza.license.services;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * The evaluation service port, document/literal wrapped. The request and response wrappers are
 * built by the JAX-WS runtime from these signatures.
 */
@WebService(name = "EvaluationServiceSoap", targetNamespace = "http://wellaza.com/webservices/")
public interface EvaluationServiceSoap {

	/**
	 * The action is the namespace followed by the operation name and is sent as the SOAPAction
	 * header; the other two operations follow the same pattern.
	 */
	@WebMethod(operationName = "GetLicense", action = "http://wellaza.com/webservices/GetLicense")
	@WebResult(name = "GetLicenseResult", targetNamespace = "http://wellaza.com/webservices/")
	GetLicenseResult getLicense(
			@WebParam(name = "requestKey", targetNamespace = "http://wellaza.com/webservices/") String requestKey);

	/**
	 * This returns only the base Result, so the caller can read a status and message but never a
	 * key.
	 */
	@WebMethod(operationName = "RequestExtension", action = "http://wellaza.com/webservices/RequestExtension")
	@WebResult(name = "RequestExtensionResult", targetNamespace = "http://wellaza.com/webservices/")
	Result requestExtension(
			@WebParam(name = "requestKey", targetNamespace = "http://wellaza.com/webservices/") String requestKey);

	@WebMethod(operationName = "RequestInstallation", action = "http://wellaza.com/webservices/RequestInstallation")
	@WebResult(name = "RequestInstallationResult", targetNamespace = "http://wellaza.com/webservices/")
	Result requestInstallation(
			@WebParam(name = "requestKey", targetNamespace = "http://wellaza.com/webservices/") String requestKey);

}
