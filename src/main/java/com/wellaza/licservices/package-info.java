/**
 * Puts every JAXB element of this package in one namespace, qualifying nested elements too.
 */
@XmlSchema(namespace = "http://wellaza.com/licservices/", elementFormDefault = XmlNsForm.QUALIFIED)
package com.wellaza.licservices;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
