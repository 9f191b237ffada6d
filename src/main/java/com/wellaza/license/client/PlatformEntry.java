/*
 * Holds one platform of a license xml: the ID and Name attributes handed over by LicenseInfo, plus
 * the Features and RegisteredHardware texts found among its child nodes. LicenseInfo reads id and
 * registeredHardware directly through package access.
 */
package com.wellaza.license.client;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Class that holds platform data read from license xml.
 */

public class PlatformEntry {

    String id = null;
    String name = null;
    String features = null;
    String registeredHardware = null;

    final LicenseInfo owner;
    public PlatformEntry(LicenseInfo lic, String aid, String aname, NodeList node) {

        Node childNode;

        owner = lic;
        id = aid;
        name = aname;

        // parse for other pieces
        for (int y=0; y < node.getLength(); ++y)
        {
            // Other child names, such as text nodes, are ignored; when an element repeats, the
            // last one read wins.
            childNode = node.item(y);
            String elementName = childNode.getNodeName();
            if ("Features".equals(elementName))
            {
                features = childNode.getTextContent();
            } else if ("RegisteredHardware".equals(elementName)) {
                registeredHardware = childNode.getTextContent();
            }
        }
    }


    public void setId(String val) { id = val; }
    public void setName(String val) { name = val; }
    public void setFeatures(String val) { features = val; }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getFeatures() { return features; }


}
