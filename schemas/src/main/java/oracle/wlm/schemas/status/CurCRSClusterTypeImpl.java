/*
 * Creates an element tagged CurCRSClusterType inside the given document, exposed through the
 * CurCRSClusterType interface.
 */
package oracle.wlm.schemas.status;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class CurCRSClusterTypeImpl extends XMLElement implements CurCRSClusterType {
    public CurCRSClusterTypeImpl(XMLDocument doc) {
        super(doc, "CurCRSClusterType");
    }
}
