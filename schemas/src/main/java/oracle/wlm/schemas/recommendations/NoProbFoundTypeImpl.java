/*
 * Creates an element tagged NoProbFoundType inside the given document, exposed through the
 * NoProbFoundType interface.
 */
package oracle.wlm.schemas.recommendations;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class NoProbFoundTypeImpl extends XMLElement implements NoProbFoundType {
    public NoProbFoundTypeImpl(XMLDocument doc) {
        super(doc, "NoProbFoundType");
    }
}
