/*
 * Creates an element tagged WLMRecommendationsType inside the given document, exposed through the
 * WLMRecommendationsType interface.
 */
package oracle.wlm.schemas.recommendations;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class WLMRecommendationsTypeImpl extends XMLElement implements WLMRecommendationsType {
    public WLMRecommendationsTypeImpl(XMLDocument doc) {
        super(doc, "WLMRecommendationsType");
    }
}
