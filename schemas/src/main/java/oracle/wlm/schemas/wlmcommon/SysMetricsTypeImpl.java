/*
 * XML element named SysMetricsType in the given document, adding nothing to XMLElement.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class SysMetricsTypeImpl extends XMLElement implements SysMetricsType {
    public SysMetricsTypeImpl(XMLDocument doc) {
        super(doc, "SysMetricsType");
    }
}
