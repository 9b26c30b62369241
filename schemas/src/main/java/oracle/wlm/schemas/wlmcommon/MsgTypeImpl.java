/*
 * XML element named MsgType in the given document, adding nothing to XMLElement.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class MsgTypeImpl extends XMLElement implements MsgType {
    public MsgTypeImpl(XMLDocument doc) {
        super(doc, "MsgType");
    }
}
