/*
 * Creates an element tagged CRSResourceType inside the given document, typed through
 * CRSResourceType.
 */
package oracle.wlm.schemas.status;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class CRSResourceTypeImpl extends XMLElement implements CRSResourceType {
    public CRSResourceTypeImpl(XMLDocument doc) {
        super(doc, "CRSResourceType");
    }
}
