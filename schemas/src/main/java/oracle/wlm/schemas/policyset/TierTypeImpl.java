/*
 * Creates an element tagged TierType inside the given document, typed through TierType.
 */
package oracle.wlm.schemas.policyset;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class TierTypeImpl extends XMLElement implements TierType {
    public TierTypeImpl(XMLDocument doc) {
        super(doc, "TierType");
    }
}
