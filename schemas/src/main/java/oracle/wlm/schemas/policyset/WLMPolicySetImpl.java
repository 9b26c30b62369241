/*
 * Builds the WLMPolicySet root element, either new inside a given document or from an existing
 * XMLElement through the second constructor.
 */
package oracle.wlm.schemas.policyset;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class WLMPolicySetImpl extends XMLElement implements WLMPolicySet {
    public WLMPolicySetImpl(XMLDocument doc) {
        super(doc, "WLMPolicySet");
    }

    public WLMPolicySetImpl(XMLElement element) {
        super(element);
    }
}
