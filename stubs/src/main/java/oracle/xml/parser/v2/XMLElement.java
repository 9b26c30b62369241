/*
 * Stand-in for the XML parser's DOM element, which cannot be had: a namespace-aware Xerces
 * element, so that getLocalName() gives the element's name.
 */
package oracle.xml.parser.v2;

import org.apache.xerces.dom.ElementNSImpl;
import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class XMLElement extends ElementNSImpl {
    public XMLElement(XMLDocument doc, String name) {
        this(doc, null, name);
    }

    XMLElement(XMLDocument doc, String namespaceURI, String qualifiedName) {
        super(doc, namespaceURI, qualifiedName);
    }

    /**
     * An element of the same document and name as the given one, with its attributes and a deep
     * copy of its children.
     */
    public XMLElement(XMLElement element) {
        this((XMLDocument) element.getOwnerDocument(), element.getNamespaceURI(), element.getNodeName());
        NamedNodeMap attrs = element.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            setAttributeNode((Attr) attrs.item(i).cloneNode(true));
        }
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            appendChild(child.cloneNode(true));
        }
    }
}
