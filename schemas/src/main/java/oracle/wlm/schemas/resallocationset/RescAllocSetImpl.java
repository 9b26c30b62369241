/*
 * Builds the RescAllocSet root element, either new inside a given document or from an existing
 * XMLElement through the second constructor.
 */
package oracle.wlm.schemas.resallocationset;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class RescAllocSetImpl extends XMLElement implements RescAllocSet {
    public RescAllocSetImpl(XMLDocument doc) {
        super(doc, "RescAllocSet");
    }

    public RescAllocSetImpl(XMLElement element) {
        super(element);
    }
}
