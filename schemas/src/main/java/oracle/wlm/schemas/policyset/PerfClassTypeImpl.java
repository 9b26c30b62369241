/*
 * Creates an element tagged PerfClassType inside the given document, typed through PerfClassType.
 */
package oracle.wlm.schemas.policyset;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class PerfClassTypeImpl extends XMLElement implements PerfClassType {
    public PerfClassTypeImpl(XMLDocument doc) {
        super(doc, "PerfClassType");
    }
}
