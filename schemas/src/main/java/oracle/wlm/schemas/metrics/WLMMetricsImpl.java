/*
 * WLMMetrics element: either created new in a document, or built from an existing element, as
 * ObjectFactory.unmarshal does.
 */
package oracle.wlm.schemas.metrics;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class WLMMetricsImpl extends XMLElement implements WLMMetrics {
    public WLMMetricsImpl(XMLDocument doc) {
        super(doc, "WLMMetrics");
    }

    public WLMMetricsImpl(XMLElement element) {
        super(element);
    }
}
