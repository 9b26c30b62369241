/*
 * Creates an element tagged FetchAllocationType inside the given document, exposed through the
 * FetchAllocationType interface for allocation input.
 */
package oracle.wlm.schemas.resallocationinput;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class FetchAllocationTypeImpl extends XMLElement implements FetchAllocationType {
    public FetchAllocationTypeImpl(XMLDocument doc) {
        super(doc, "FetchAllocationType");
    }
}
