/*
 * Creates an element tagged UpdatedType inside the given document, typed through UpdatedType.
 */
package oracle.wlm.schemas.policyset;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class UpdatedTypeImpl extends XMLElement implements UpdatedType {
    public UpdatedTypeImpl(XMLDocument doc) {
        super(doc, "UpdatedType");
    }
}
