/*
 * An XMLElement built from the given document and the name ErrorMsgType; it adds nothing more.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ErrorMsgTypeImpl extends XMLElement implements ErrorMsgType {
    public ErrorMsgTypeImpl(XMLDocument doc) {
        super(doc, "ErrorMsgType");
    }
}
