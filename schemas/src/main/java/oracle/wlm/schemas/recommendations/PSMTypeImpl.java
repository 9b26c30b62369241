/*
 * Creates an element tagged PSMType inside the given document, typed through PSMType.
 */
package oracle.wlm.schemas.recommendations;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class PSMTypeImpl extends XMLElement implements PSMType {
    public PSMTypeImpl(XMLDocument doc) {
        super(doc, "PSMType");
    }
}
