/*
 * XML element named PerfDetailType, created in the document passed to its constructor.
 */
package oracle.wlm.schemas.metrics;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class PerfDetailTypeImpl extends XMLElement implements PerfDetailType {
    public PerfDetailTypeImpl(XMLDocument doc) {
        super(doc, "PerfDetailType");
    }
}
