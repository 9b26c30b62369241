/*
 * Creates an element tagged SPDOverrideType inside the given document, exposed through the
 * SPDOverrideType interface.
 */
package oracle.wlm.schemas.policyset;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class SPDOverrideTypeImpl extends XMLElement implements SPDOverrideType {
    public SPDOverrideTypeImpl(XMLDocument doc) {
        super(doc, "SPDOverrideType");
    }
}
