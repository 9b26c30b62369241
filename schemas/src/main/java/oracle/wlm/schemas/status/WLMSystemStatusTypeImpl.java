/*
 * Creates an element tagged WLMSystemStatusType inside the given document, exposed through the
 * WLMSystemStatusType interface.
 */
package oracle.wlm.schemas.status;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class WLMSystemStatusTypeImpl extends XMLElement implements WLMSystemStatusType {
    public WLMSystemStatusTypeImpl(XMLDocument doc) {
        super(doc, "WLMSystemStatusType");
    }
}
