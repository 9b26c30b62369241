/*
 * XML element named CRSClusterType, created in the document passed to its constructor.
 */
package oracle.wlm.schemas.policyset;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class CRSClusterTypeImpl extends XMLElement implements CRSClusterType {
    public CRSClusterTypeImpl(XMLDocument doc) {
        super(doc, "CRSClusterType");
    }
}
