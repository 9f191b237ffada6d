/*
 * Supplies the web-service handler chain. Every call builds a fresh list holding one new
 * AuthHeaderHandler tied to the same owner, so handler objects are not shared between ports.
 */
package com.wellaza.license.client;

import java.util.ArrayList;
import java.util.List;

import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.HandlerResolver;
import javax.xml.ws.handler.PortInfo;

public class HandlerChainResolver implements HandlerResolver {
    final IGLU owner;

    public HandlerChainResolver(IGLU owner){
        this.owner = owner;
    }
    
    @Override
    public List<Handler> getHandlerChain(PortInfo portInfo)
    {
        List<Handler> handlerChain = new ArrayList<Handler>();
        handlerChain.add(new AuthHeaderHandler(this.owner));
        return handlerChain;
    }
}
