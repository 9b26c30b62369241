/*
 * Creates an element tagged CurMASFarmType inside the given document, typed through
 * CurMASFarmType.
 */
package oracle.wlm.schemas.status;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class CurMASFarmTypeImpl extends XMLElement implements CurMASFarmType {
    public CurMASFarmTypeImpl(XMLDocument doc) {
        super(doc, "CurMASFarmType");
    }
}
