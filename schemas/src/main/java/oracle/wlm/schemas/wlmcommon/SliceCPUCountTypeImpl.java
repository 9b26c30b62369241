/*
 * XML element named SliceCPUCountType, owned by the document passed in; it adds nothing to
 * XMLElement.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class SliceCPUCountTypeImpl extends XMLElement implements SliceCPUCountType {
    public SliceCPUCountTypeImpl(XMLDocument doc) {
        super(doc, "SliceCPUCountType");
    }
}
