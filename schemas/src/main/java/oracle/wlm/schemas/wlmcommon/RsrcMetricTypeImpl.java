/*
 * XML element named RsrcMetricType in the given document, adding nothing to XMLElement.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class RsrcMetricTypeImpl extends XMLElement implements RsrcMetricType {
    public RsrcMetricTypeImpl(XMLDocument doc) {
        super(doc, "RsrcMetricType");
    }
}
