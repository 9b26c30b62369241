/*
 * Creates an element tagged SPDirectiveType inside the given document, exposed through the
 * SPDirectiveType interface.
 */
package oracle.wlm.schemas.policyset;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class SPDirectiveTypeImpl extends XMLElement implements SPDirectiveType {
    public SPDirectiveTypeImpl(XMLDocument doc) {
        super(doc, "SPDirectiveType");
    }
}
