/*
 * Creates an element tagged TrgtResourceType inside the given document, exposed through the
 * TrgtResourceType interface.
 */
package oracle.wlm.schemas.recommendations;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class TrgtResourceTypeImpl extends XMLElement implements TrgtResourceType {
    public TrgtResourceTypeImpl(XMLDocument doc) {
        super(doc, "TrgtResourceType");
    }
}
