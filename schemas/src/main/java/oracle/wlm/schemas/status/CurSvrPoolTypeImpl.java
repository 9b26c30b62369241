/*
 * Creates an element tagged CurSvrPoolType inside the given document, typed through
 * CurSvrPoolType.
 */
package oracle.wlm.schemas.status;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class CurSvrPoolTypeImpl extends XMLElement implements CurSvrPoolType {
    public CurSvrPoolTypeImpl(XMLDocument doc) {
        super(doc, "CurSvrPoolType");
    }
}
