/*
 * Creates an element tagged AllocationType inside the given document, typed through wlmcommon
 * AllocationType.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class AllocationTypeImpl extends XMLElement implements AllocationType {
    public AllocationTypeImpl(XMLDocument doc) {
        super(doc, "AllocationType");
    }
}
