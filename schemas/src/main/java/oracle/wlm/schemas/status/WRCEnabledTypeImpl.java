/*
 * Creates an element tagged WRCEnabledType inside the given document, typed through
 * WRCEnabledType.
 */
package oracle.wlm.schemas.status;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class WRCEnabledTypeImpl extends XMLElement implements WRCEnabledType {
    public WRCEnabledTypeImpl(XMLDocument doc) {
        super(doc, "WRCEnabledType");
    }
}
