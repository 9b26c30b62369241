/*
 * Creates an element tagged AllocationSetType inside the given document, exposed through the
 * AllocationSetType interface.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class AllocationSetTypeImpl extends XMLElement implements AllocationSetType {
    public AllocationSetTypeImpl(XMLDocument doc) {
        super(doc, "AllocationSetType");
    }
}
