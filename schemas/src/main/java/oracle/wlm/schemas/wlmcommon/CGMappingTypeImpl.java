/*
 * Creates the CGMappingType element in a given document and offers a nested AllocationTypeImpl for
 * its allocation child.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class CGMappingTypeImpl extends XMLElement implements CGMappingType {
    public CGMappingTypeImpl(XMLDocument doc) {
        super(doc, "CGMappingType");
    }

    /**
     * Tagged AllocationType, the same tag as the top-level AllocationTypeImpl, but typed through
     * CGMappingType.AllocationType, so the two are not interchangeable in Java.
     */
    public static class AllocationTypeImpl extends XMLElement implements CGMappingType.AllocationType {
        public AllocationTypeImpl(XMLDocument doc) {
            super(doc, "AllocationType");
        }
    }
}
