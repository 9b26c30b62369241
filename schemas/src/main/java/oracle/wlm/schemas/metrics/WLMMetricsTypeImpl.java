/*
 * XML element named WLMMetricsType, created in the document passed to its constructor.
 */
package oracle.wlm.schemas.metrics;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class WLMMetricsTypeImpl extends XMLElement implements WLMMetricsType {
    public WLMMetricsTypeImpl(XMLDocument doc) {
        super(doc, "WLMMetricsType");
    }
}
