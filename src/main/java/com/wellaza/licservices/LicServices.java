package com.wellaza.licservices;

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
 * The licservices service at the LicServicesUrl address of plu.properties. The WSDL is read from
 * that address when the service is created, so an unreachable server fails here, before any port
 * exists.
 */
@WebServiceClient(name = "LicServices", targetNamespace = "http://wellaza.com/licservices/")
public class LicServices extends Service {

	private final static QName LICSERVICES_QNAME = new QName("http://wellaza.com/licservices/", "LicServices");
	private final static QName LICSERVICESSOAP_QNAME = new QName("http://wellaza.com/licservices/", "LicServicesSoap");

	public LicServices() {
		// getWsdlLocation is static because it must run before super; the Service constructor
		// reads the WSDL here.
		super(getWsdlLocation(), LICSERVICES_QNAME);
	}

	private static String getAddress() {
		return IGLU.loadPluProperties().getProperty("LicServicesUrl");
	}

	private static URL getWsdlLocation() {
		try {
			// A missing LicServicesUrl gives the text "null?wsdl", which has no protocol and so
			// ends in the exception below.
			return new URL(getAddress() + "?wsdl");
		} catch (MalformedURLException ex) {
			// Unchecked, so a bad address fails the same way as an unreachable server.
			throw new WebServiceException(ex);
		}
	}

	/**
	 * Returns a port that sends to LicServicesUrl. A HandlerResolver must be set on the service
	 * before this call to take effect on the port.
	 */
	@WebEndpoint(name = "LicServicesSoap")
	public LicServicesSoap getLicServicesSoap() {
		// The endpoint is set to the configured address, overriding any address written in the
		// WSDL. getAddress reads plu.properties again on each call.
		LicServicesSoap port = super.getPort(LICSERVICESSOAP_QNAME, LicServicesSoap.class);
		((BindingProvider) port).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, getAddress());
		return port;
	}

}
