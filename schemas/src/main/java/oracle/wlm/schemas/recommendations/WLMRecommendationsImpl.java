/*
 * Builds the WLMRecommendations root element, either new inside a given document or around an
 * existing XMLElement, as the factory's unmarshal does with a matched node.
 */
package oracle.wlm.schemas.recommendations;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class WLMRecommendationsImpl extends XMLElement implements WLMRecommendations {
    public WLMRecommendationsImpl(XMLDocument doc) {
        super(doc, "WLMRecommendations");
    }

    public WLMRecommendationsImpl(XMLElement element) {
        super(element);
    }
}
