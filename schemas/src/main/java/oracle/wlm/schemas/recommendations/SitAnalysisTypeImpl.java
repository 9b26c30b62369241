/*
 * Creates an element tagged SitAnalysisType inside the given document, exposed through the
 * SitAnalysisType interface.
 */
package oracle.wlm.schemas.recommendations;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class SitAnalysisTypeImpl extends XMLElement implements SitAnalysisType {
    public SitAnalysisTypeImpl(XMLDocument doc) {
        super(doc, "SitAnalysisType");
    }
}
