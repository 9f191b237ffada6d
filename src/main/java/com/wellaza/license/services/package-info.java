/**
 * Puts every JAXB-mapped class in this package into one XML namespace, and namespace-qualifies
 * their local elements.
 */
@XmlSchema(namespace = "http://wellaza.com/webservices/", elementFormDefault = XmlNsForm.QUALIFIED)
package com.wellaza.license.services;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
