/*
 * XML element named KnobType, created in the document passed to its constructor.
 */
package oracle.wlm.schemas.policyset;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class KnobTypeImpl extends XMLElement implements KnobType {
    public KnobTypeImpl(XMLDocument doc) {
        super(doc, "KnobType");
    }
}
