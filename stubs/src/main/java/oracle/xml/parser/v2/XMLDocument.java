/*
 * Stand-in for the XML parser's DOM document, which cannot be had: a Xerces document whose
 * elements are XMLElements.
 */
package oracle.xml.parser.v2;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Element;

public class XMLDocument extends DocumentImpl {
    public XMLDocument() {
    }

    public Element createElement(String name) {
        return new XMLElement(this, null, name);
    }

    public Element createElementNS(String namespaceURI, String qualifiedName) {
        return new XMLElement(this, namespaceURI, qualifiedName);
    }
}
