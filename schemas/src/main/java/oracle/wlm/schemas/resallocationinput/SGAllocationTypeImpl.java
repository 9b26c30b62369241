/*
 * Creates an element tagged SGAllocationType inside the given document, exposed through the
 * SGAllocationType interface.
 */
package oracle.wlm.schemas.resallocationinput;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class SGAllocationTypeImpl extends XMLElement implements SGAllocationType {
    public SGAllocationTypeImpl(XMLDocument doc) {
        super(doc, "SGAllocationType");
    }
}
