/*
 * Creates an element tagged SvrPoolType inside the given document, typed through policyset
 * SvrPoolType.
 */
package oracle.wlm.schemas.policyset;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class SvrPoolTypeImpl extends XMLElement implements SvrPoolType {
    public SvrPoolTypeImpl(XMLDocument doc) {
        super(doc, "SvrPoolType");
    }
}
