/*
 * Creates an element tagged WLMPolicySetType inside the given document, exposed through the
 * WLMPolicySetType interface.
 */
package oracle.wlm.schemas.policyset;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class WLMPolicySetTypeImpl extends XMLElement implements WLMPolicySetType {
    public WLMPolicySetTypeImpl(XMLDocument doc) {
        super(doc, "WLMPolicySetType");
    }
}
