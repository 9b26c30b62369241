/*
 * XML element named PerfObjectiveType, owned by the document passed in; it adds nothing to
 * XMLElement.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class PerfObjectiveTypeImpl extends XMLElement implements PerfObjectiveType {
    public PerfObjectiveTypeImpl(XMLDocument doc) {
        super(doc, "PerfObjectiveType");
    }
}
