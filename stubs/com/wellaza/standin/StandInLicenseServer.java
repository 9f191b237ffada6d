// Stand-in for the license servers (evaluation service, licservices and license requests), written
// from the client's callers. It ALWAYS REFUSES: it decides nothing and never makes or hands out a key.
package com.wellaza.standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;
import java.util.Set;

import javax.jws.WebService;
import javax.xml.namespace.QName;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPFault;
import javax.xml.ws.Endpoint;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;
import javax.xml.ws.soap.SOAPFaultException;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.wellaza.license.client.IGLU;
import com.wellaza.license.services.EvaluationServiceSoap;
import com.wellaza.license.services.GetLicenseResult;
import com.wellaza.license.services.Result;
import com.wellaza.license.services.Status;
import com.wellaza.license.services.StatusType;
import com.wellaza.licservices.ArrayOfProductLicense;
import com.wellaza.licservices.ArrayOfShort;
import com.wellaza.licservices.Contact;
import com.wellaza.licservices.LicServicesSoap;
import com.wellaza.licservices.ProductLicense;

/**
 * One HTTP server on 127.0.0.1 with the evaluation service at EvaluationServiceUrl, licservices at
 * LicServicesUrl (both from plu.properties, same port) and license requests at /license:
 * <ul>
 * <li>every evaluation call answers EVALUATOR_NOT_FOUND with a refusal message;</li>
 * <li>every licservices call answers a SOAP fault (prefix s:) whose detail is a
 * LicenseFaultException with Code 7, the code ServiceFault.isNotRegistered() reads;</li>
 * <li>every request to /license answers HTTP 403 with a plain-text refusal.</li>
 * </ul>
 * Run main to serve until killed, or start() and stop() in-process.
 */
public class StandInLicenseServer {

    public static final String REFUSAL = "The stand-in license server refuses every request.";
    static final String ULF_NS = "http://schemas.datacontract.org/2004/07/Wellaza.ULF";
    static final int NOT_REGISTERED_CODE = 7;

    private static HttpServer server;
    private static Endpoint evaluationEndpoint;
    private static Endpoint licServicesEndpoint;

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Stand-in license server (always refuses) on " + server.getAddress());
    }

    public static synchronized void start() throws IOException {
        Properties properties = IGLU.loadPluProperties();
        URL evaluationUrl = new URL(properties.getProperty("EvaluationServiceUrl"));
        URL licServicesUrl = new URL(properties.getProperty("LicServicesUrl"));

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", evaluationUrl.getPort()), 0);
        server.createContext("/license", StandInLicenseServer::refuseLicenseRequest);

        evaluationEndpoint = Endpoint.create(new RefusingEvaluationService());
        evaluationEndpoint.publish(server.createContext(evaluationUrl.getPath()));

        licServicesEndpoint = Endpoint.create(new RefusingLicServices());
        licServicesEndpoint.getBinding().setHandlerChain(Collections.<Handler>singletonList(new FaultPrefixHandler()));
        licServicesEndpoint.publish(server.createContext(licServicesUrl.getPath()));

        server.start();
    }

    public static synchronized void stop() {
        evaluationEndpoint.stop();
        licServicesEndpoint.stop();
        server.stop(0);
    }

    static void refuseLicenseRequest(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        byte[] body = REFUSAL.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_FORBIDDEN, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @WebService(endpointInterface = "com.wellaza.license.services.EvaluationServiceSoap",
            serviceName = "EvaluationService", portName = "EvaluationServiceSoap",
            targetNamespace = "http://wellaza.com/webservices/")
    public static class RefusingEvaluationService implements EvaluationServiceSoap {

        private static <T extends Result> T refuse(T result) {
            Status status = new Status();
            status.setType(StatusType.EVALUATOR_NOT_FOUND);
            status.setMessage(REFUSAL);
            result.setStatus(status);
            return result;
        }

        @Override
        public GetLicenseResult getLicense(String requestKey) {
            return refuse(new GetLicenseResult());
        }

        @Override
        public Result requestExtension(String requestKey) {
            return refuse(new Result());
        }

        @Override
        public Result requestInstallation(String requestKey) {
            return refuse(new Result());
        }
    }

    @WebService(endpointInterface = "com.wellaza.licservices.LicServicesSoap",
            serviceName = "LicServices", portName = "LicServicesSoap",
            targetNamespace = "http://wellaza.com/licservices/")
    public static class RefusingLicServices implements LicServicesSoap {

        /**
         * The fault the client's AuthHeaderHandler.parseFault reads: detail / LicenseFaultException
         * (no prefix) with Code, ExtraCode, ClassName and Message.
         */
        private static SOAPFaultException refuse() {
            try {
                SOAPFault fault = SOAPFactory.newInstance().createFault(REFUSAL,
                        new QName(SOAPConstants.URI_NS_SOAP_1_1_ENVELOPE, "Client"));
                SOAPElement detail = fault.addDetail().addDetailEntry(new QName(ULF_NS, "LicenseFaultException"));
                detail.addChildElement(new QName(ULF_NS, "ClassName")).setTextContent(StandInLicenseServer.class.getSimpleName());
                detail.addChildElement(new QName(ULF_NS, "Code")).setTextContent(Integer.toString(NOT_REGISTERED_CODE));
                detail.addChildElement(new QName(ULF_NS, "ExtraCode")).setTextContent("0");
                detail.addChildElement(new QName(ULF_NS, "Message")).setTextContent(REFUSAL);
                return new SOAPFaultException(fault);
            } catch (SOAPException ex) {
                throw new WebServiceException(ex);
            }
        }

        @Override
        public ProductLicense activateLicense(String accessKey, ArrayOfShort platforms, String hardwareId) {
            throw refuse();
        }

        @Override
        public Contact getContact() {
            throw refuse();
        }

        @Override
        public ArrayOfProductLicense getLicenses() {
            throw refuse();
        }
    }

    /**
     * The client finds the fault only under the literal tag s:Fault, so outgoing faults are given
     * the s prefix for envelope, body and fault.
     */
    static class FaultPrefixHandler implements SOAPHandler<SOAPMessageContext> {

        @Override
        public boolean handleFault(SOAPMessageContext context) {
            try {
                SOAPEnvelope envelope = context.getMessage().getSOAPPart().getEnvelope();
                envelope.addNamespaceDeclaration("s", SOAPConstants.URI_NS_SOAP_1_1_ENVELOPE);
                envelope.setPrefix("s");
                envelope.getBody().setPrefix("s");
                envelope.getBody().getFault().setPrefix("s");
                if (envelope.getHeader() != null) {
                    envelope.getHeader().setPrefix("s");
                }
            } catch (SOAPException ex) {
                throw new WebServiceException(ex);
            }
            return true;
        }

        @Override
        public boolean handleMessage(SOAPMessageContext context) {
            return true;
        }

        @Override
        public Set<QName> getHeaders() {
            return Collections.emptySet();
        }

        @Override
        public void close(MessageContext context) {
        }
    }
}
