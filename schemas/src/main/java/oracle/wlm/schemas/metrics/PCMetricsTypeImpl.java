/*
 * XML element named PCMetricsType, created in the document passed to its constructor.
 */
package oracle.wlm.schemas.metrics;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class PCMetricsTypeImpl extends XMLElement implements PCMetricsType {
    public PCMetricsTypeImpl(XMLDocument doc) {
        super(doc, "PCMetricsType");
    }
}
