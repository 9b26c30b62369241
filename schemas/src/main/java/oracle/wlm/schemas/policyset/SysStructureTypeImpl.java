/*
 * Creates an element tagged SysStructureType inside the given document, exposed through the
 * SysStructureType interface.
 */
package oracle.wlm.schemas.policyset;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class SysStructureTypeImpl extends XMLElement implements SysStructureType {
    public SysStructureTypeImpl(XMLDocument doc) {
        super(doc, "SysStructureType");
    }
}
