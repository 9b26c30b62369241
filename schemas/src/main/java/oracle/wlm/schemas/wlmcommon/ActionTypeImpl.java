/*
 * Creates an element tagged ActionType inside the given document, typed through ActionType.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ActionTypeImpl extends XMLElement implements ActionType {
    public ActionTypeImpl(XMLDocument doc) {
        super(doc, "ActionType");
    }
}
