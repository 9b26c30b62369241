/*
 * XML element named PSMTrendType, created in the document passed to its constructor.
 */
package oracle.wlm.schemas.metrics;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class PSMTrendTypeImpl extends XMLElement implements PSMTrendType {
    public PSMTrendTypeImpl(XMLDocument doc) {
        super(doc, "PSMTrendType");
    }
}
