/*
 * Creates an element tagged PerfPolicyType inside the given document, typed through
 * PerfPolicyType.
 */
package oracle.wlm.schemas.policyset;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class PerfPolicyTypeImpl extends XMLElement implements PerfPolicyType {
    public PerfPolicyTypeImpl(XMLDocument doc) {
        super(doc, "PerfPolicyType");
    }
}
