/*
 * XML element named RcmdAllocationType, owned by the document passed in; it adds nothing to
 * XMLElement.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class RcmdAllocationTypeImpl extends XMLElement implements RcmdAllocationType {
    public RcmdAllocationTypeImpl(XMLDocument doc) {
        super(doc, "RcmdAllocationType");
    }
}
