/*
 * Creates an element tagged WorkReqClassType inside the given document, exposed through status
 * WorkReqClassType.
 */
package oracle.wlm.schemas.status;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class WorkReqClassTypeImpl extends XMLElement implements WorkReqClassType {
    public WorkReqClassTypeImpl(XMLDocument doc) {
        super(doc, "WorkReqClassType");
    }
}
