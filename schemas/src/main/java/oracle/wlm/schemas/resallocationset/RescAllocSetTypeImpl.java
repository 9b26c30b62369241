/*
 * Creates an element tagged RescAllocSetType inside the given document, exposed through the
 * RescAllocSetType interface.
 */
package oracle.wlm.schemas.resallocationset;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class RescAllocSetTypeImpl extends XMLElement implements RescAllocSetType {
    public RescAllocSetTypeImpl(XMLDocument doc) {
        super(doc, "RescAllocSetType");
    }
}
