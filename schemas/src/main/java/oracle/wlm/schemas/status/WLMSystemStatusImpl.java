/*
 * Builds the WLMSystemStatus root element, either new inside a given document or from an existing
 * XMLElement through the second constructor.
 */
package oracle.wlm.schemas.status;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class WLMSystemStatusImpl extends XMLElement implements WLMSystemStatus {
    public WLMSystemStatusImpl(XMLDocument doc) {
        super(doc, "WLMSystemStatus");
    }

    public WLMSystemStatusImpl(XMLElement element) {
        super(element);
    }
}
