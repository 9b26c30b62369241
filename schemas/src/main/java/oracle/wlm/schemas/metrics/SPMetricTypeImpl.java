/*
 * XML element named SPMetricType, created in the document passed to its constructor.
 */
package oracle.wlm.schemas.metrics;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class SPMetricTypeImpl extends XMLElement implements SPMetricType {
    public SPMetricTypeImpl(XMLDocument doc) {
        super(doc, "SPMetricType");
    }
}
