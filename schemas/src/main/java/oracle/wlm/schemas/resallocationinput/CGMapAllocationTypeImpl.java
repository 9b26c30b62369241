/*
 * Creates an element tagged CGMapAllocationType inside the given document, exposed through the
 * CGMapAllocationType interface for allocation input.
 */
package oracle.wlm.schemas.resallocationinput;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class CGMapAllocationTypeImpl extends XMLElement implements CGMapAllocationType {
    public CGMapAllocationTypeImpl(XMLDocument doc) {
        super(doc, "CGMapAllocationType");
    }
}
