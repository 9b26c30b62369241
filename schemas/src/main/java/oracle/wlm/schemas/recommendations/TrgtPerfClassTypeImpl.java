/*
 * Creates an element tagged TrgtPerfClassType inside the given document, exposed through the
 * TrgtPerfClassType interface.
 */
package oracle.wlm.schemas.recommendations;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class TrgtPerfClassTypeImpl extends XMLElement implements TrgtPerfClassType {
    public TrgtPerfClassTypeImpl(XMLDocument doc) {
        super(doc, "TrgtPerfClassType");
    }
}
