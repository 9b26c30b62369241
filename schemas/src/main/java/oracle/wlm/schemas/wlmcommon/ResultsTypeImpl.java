/*
 * XML element named ResultsType in the given document, adding nothing to XMLElement.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ResultsTypeImpl extends XMLElement implements ResultsType {
    public ResultsTypeImpl(XMLDocument doc) {
        super(doc, "ResultsType");
    }
}
