/**
 * Sets the package's default XML namespace, so elements such as Code and ExtraCode are written
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://schemas.datacontract.org/2004/07/Wellaza.ULF", elementFormDefault = XmlNsForm.QUALIFIED)
package org.datacontract.schemas._2004._07.wellaza;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
