package com.wellaza.license.services;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;

import com.wellaza.license.client.IGLU;

/**
 * The evaluation service at the EvaluationServiceUrl address of plu.properties. The WSDL is read
 * from that address when the service is created, so an unreachable server fails here; the
 * console and the Eval pages take that failure as a connectivity error.
 */
@WebServiceClient(name = "EvaluationService", targetNamespace = "http://wellaza.com/webservices/")
public class EvaluationService extends Service {

	private final static QName EVALUATIONSERVICE_QNAME = new QName("http://wellaza.com/webservices/", "EvaluationService");
	private final static QName EVALUATIONSERVICESOAP_QNAME = new QName("http://wellaza.com/webservices/", "EvaluationServiceSoap");

	public EvaluationService() {
		// getWsdlLocation is static because it must run before super; the Service constructor
		// reads the WSDL, so a bad address or an unreachable server fails on this line.
		super(getWsdlLocation(), EVALUATIONSERVICE_QNAME);
	}

	private static String getAddress() {
		return IGLU.loadPluProperties().getProperty("EvaluationServiceUrl");
	}

	private static URL getWsdlLocation() {
		try {
			// A missing EvaluationServiceUrl gives the text "null?wsdl", which has no protocol and
			// so ends in the exception below.
			return new URL(getAddress() + "?wsdl");
		} catch (MalformedURLException ex) {
			// The exception is unchecked, so callers get one failure type for a bad address and
			// for an unreachable server.
			throw new WebServiceException(ex);
		}
	}

	@WebEndpoint(name = "EvaluationServiceSoap")
	public EvaluationServiceSoap getEvaluationServiceSoap() {
		// The endpoint is set to the configured address, so requests go there even when the WSDL
		// names another one.
		EvaluationServiceSoap port = super.getPort(EVALUATIONSERVICESOAP_QNAME, EvaluationServiceSoap.class);
		((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, getAddress());
		return port;
	}

}
