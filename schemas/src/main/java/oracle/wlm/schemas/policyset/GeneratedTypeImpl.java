/*
 * XML element named GeneratedType, created in the document passed to its constructor.
 */
package oracle.wlm.schemas.policyset;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class GeneratedTypeImpl extends XMLElement implements GeneratedType {
    public GeneratedTypeImpl(XMLDocument doc) {
        super(doc, "GeneratedType");
    }
}
