/*
 * Creates an element tagged CurSysStructureType inside the given document, exposed through the
 * CurSysStructureType interface.
 */
package oracle.wlm.schemas.status;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class CurSysStructureTypeImpl extends XMLElement implements CurSysStructureType {
    public CurSysStructureTypeImpl(XMLDocument doc) {
        super(doc, "CurSysStructureType");
    }
}
