/*
 * XML element named AuthDirectiveType, created in the document passed to its constructor by
 * ObjectFactory.
 */
package oracle.wlm.schemas.policyset;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class AuthDirectiveTypeImpl extends XMLElement implements AuthDirectiveType {
    public AuthDirectiveTypeImpl(XMLDocument doc) {
        super(doc, "AuthDirectiveType");
    }
}
