/*
 * Creates an element tagged SupportedType inside the given document, typed through SupportedType.
 */
package oracle.wlm.schemas.status;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class SupportedTypeImpl extends XMLElement implements SupportedType {
    public SupportedTypeImpl(XMLDocument doc) {
        super(doc, "SupportedType");
    }
}
