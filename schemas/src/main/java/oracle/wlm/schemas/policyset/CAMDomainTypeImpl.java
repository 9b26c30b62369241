/*
 * XML element named CAMDomainType, created in the document passed to its constructor.
 */
package oracle.wlm.schemas.policyset;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class CAMDomainTypeImpl extends XMLElement implements CAMDomainType {
    public CAMDomainTypeImpl(XMLDocument doc) {
        super(doc, "CAMDomainType");
    }
}
