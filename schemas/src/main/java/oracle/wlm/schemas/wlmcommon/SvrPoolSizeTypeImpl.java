/*
 * XML element named SvrPoolSizeType, owned by the document passed in; it adds nothing to
 * XMLElement.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class SvrPoolSizeTypeImpl extends XMLElement implements SvrPoolSizeType {
    public SvrPoolSizeTypeImpl(XMLDocument doc) {
        super(doc, "SvrPoolSizeType");
    }
}
