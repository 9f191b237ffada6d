/*
 * Adds login headers to outgoing SOAP requests and turns incoming SOAP faults into a ServiceFault
 * for the owning IGLU. The handler framework calls handleMessage, which delegates to
 * addAuthHeaders, and handleFault, which delegates to parseFault. Both methods take their data
 * from, or report to, the shared owner. Outbound, the envelope is switched to the soap prefix, and
 * its header is replaced by one holding UserName, UserPass and AppId.
 */
package com.wellaza.license.client;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

public class AuthHeaderHandler implements SOAPHandler {
    /**
     * Supplies the email and password written into each request, and receives every parsed fault.
     */
    final IGLU owner;

    public AuthHeaderHandler(IGLU owner){
        this.owner = owner;
    }
    
    /**
     * Only outbound messages are changed. The result is the direction flag itself: true for
     * outbound and false for inbound.
     */
    public boolean addAuthHeaders(SOAPMessageContext context){
        Boolean outbound = (Boolean) context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);

        if (outbound.booleanValue()) {                        
            SOAPMessage message = context.getMessage();
            try
            {
                SOAPEnvelope envelope = message.getSOAPPart().getEnvelope();
                envelope.removeAttributeNS("http://www.w3.org/2000/xmlns/", "S");
                envelope.setPrefix("soap");
                
                // SOAPEnvelope.addHeader refuses an envelope that already has a header, so any
                // existing one is detached first. This discards anything added to that header
                // earlier.
                if(envelope.getHeader() != null){
                    envelope.getHeader().detachNode();
                }
                SOAPHeader header = envelope.addHeader();
                
                // These prefixes are set after addHeader so that the new header and the body also
                // use the soap prefix.
                message.getSOAPHeader().setPrefix("soap");
                message.getSOAPBody().setPrefix("soap");
                
                SOAPFactory factory = SOAPFactory.newInstance();
                        
                // Each element is created by local name only, with no namespace, and they are
                // appended in the order UserName, UserPass, AppId.
                SOAPElement elem = factory.createElement("UserName");
                elem.setTextContent(owner.getEmail());
                header.addChildElement(elem);
                
                elem = factory.createElement("UserPass");
                elem.setTextContent(owner.getPassword());
                header.addChildElement(elem);
                
                elem = factory.createElement("AppId");
                elem.setTextContent(IGLU.loadPluProperties().getProperty("ULF_WIN_LM_ID"));
                header.addChildElement(elem);            
            }
            catch (Exception ex){
                // A failure is only logged, under IGLU's logger. The message continues with
                // whatever changes were already made.
                Logger.getLogger(IGLU.class.getName()).log(Level.SEVERE, null, ex);
            }

        }

        return outbound;
    }

    @Override
    public Set<QName> getHeaders() {
        return new HashSet<QName>();
    }

    /**
     * Returns the first direct child whose qualified tag name, prefix included, equals name. It
     * returns null when element is null or nothing matches, so lookups can be chained behind null
     * checks.
     */
    private SOAPElement findChildElement(SOAPElement element,String name){
        SOAPElement match = null;
        
        if(element != null){
            Iterator iterator = element.getChildElements();
            while(iterator.hasNext()){
                SOAPElement child = (SOAPElement)iterator.next();
                 if(child.getTagName().equals(name)){
                     match = child;
                     break;
                 }
            }
        }
        return match;
    }
    
    /**
     * Walks body, s:Fault, detail, LicenseFaultException in turn. If any step is missing, the
     * fields stay empty strings, which ServiceFault reads as code 0. A fault object is built and
     * reported in every case, and returning true lets fault processing go on.
     */
    public boolean parseFault(SOAPMessageContext context) {
        String errorCode = "";
        String errorExtraCode = "";
        String errorExtraCodeDetail = "";
        String errorClassName = "";
        
        try
        {
            SOAPMessage message = context.getMessage();

            SOAPElement error = null;
            Iterator childElements= message.getSOAPBody().getChildElements();
            while(childElements.hasNext()){
                SOAPElement elem = (SOAPElement)childElements.next();
                // Matches the literal name s:Fault, so a Fault element written with another prefix
                // is not found.
                if(elem.getTagName().equals("s:Fault")){
                    error = elem;
                    break;
                }
            }
            
            SOAPElement errorCodes = null;
            if(error != null){
                errorCodes = findChildElement(error,"detail");
            }

            if(errorCodes != null) {
                errorCodes = findChildElement(errorCodes,"LicenseFaultException");
            }
            
            if(errorCodes!= null) {
                childElements = errorCodes.getChildElements();

                while(childElements.hasNext()){
                    SOAPElement elem = (SOAPElement)childElements.next();
                    if(elem.getTagName().equals("Code")){
                        errorCode =  elem.getValue();
                    } else if(elem.getTagName().equals("ExtraCode")){
                        errorExtraCode =  elem.getValue();
                    } else if(elem.getTagName().equals("ExtraCode")){
                        errorExtraCodeDetail = elem.getValue();
                    } else if(elem.getTagName().equals("ClassName")){
                        errorClassName = elem.getValue();
                    }
                }     
            }
             
        }
        catch(SOAPException e){
            Logger.getLogger(IGLU.class.getName()).log(Level.SEVERE, null, e);
        }
        
        ServiceFault fault = new ServiceFault(errorCode,errorExtraCode,
                errorExtraCodeDetail,errorClassName);
        
        IGLU.handleServiceFault(this.owner, fault);

        return true;
    }
    
    @Override
    public void close(MessageContext context) {
    }

    @Override
    public boolean handleFault(MessageContext context) {
        return parseFault((SOAPMessageContext)context);
    }

    @Override
    public boolean handleMessage(MessageContext context) {
        return addAuthHeaders((SOAPMessageContext)context);
    }

}
