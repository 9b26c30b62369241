/*
 * Creates an element tagged ProposalType inside the given document, typed through ProposalType.
 */
package oracle.wlm.schemas.recommendations;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ProposalTypeImpl extends XMLElement implements ProposalType {
    public ProposalTypeImpl(XMLDocument doc) {
        super(doc, "ProposalType");
    }
}
