/*
 * Creates an element tagged ProbFoundType inside the given document, typed through ProbFoundType.
 */
package oracle.wlm.schemas.recommendations;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ProbFoundTypeImpl extends XMLElement implements ProbFoundType {
    public ProbFoundTypeImpl(XMLDocument doc) {
        super(doc, "ProbFoundType");
    }
}
