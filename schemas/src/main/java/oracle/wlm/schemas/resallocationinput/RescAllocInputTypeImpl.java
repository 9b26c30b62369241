/*
 * Creates an element tagged RescAllocInputType, without an underscore, inside the given document.
 */
package oracle.wlm.schemas.resallocationinput;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class RescAllocInputTypeImpl extends XMLElement implements RescAllocInputType {
    public RescAllocInputTypeImpl(XMLDocument doc) {
        super(doc, "RescAllocInputType");
    }
}
