/*
 * Creates an element tagged DemandType inside the given document, typed through DemandType.
 */
package oracle.wlm.schemas.whatifinput;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class DemandTypeImpl extends XMLElement implements DemandType {
    public DemandTypeImpl(XMLDocument doc) {
        super(doc, "DemandType");
    }
}
