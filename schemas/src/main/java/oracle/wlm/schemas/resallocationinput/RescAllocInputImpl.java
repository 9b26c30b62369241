/*
 * Builds the root element tagged RescAlloc_Input, with an underscore unlike the type name, either
 * new inside a document or around an existing XMLElement.
 */
package oracle.wlm.schemas.resallocationinput;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class RescAllocInputImpl extends XMLElement implements RescAllocInput {
    public RescAllocInputImpl(XMLDocument doc) {
        super(doc, "RescAlloc_Input");
    }

    public RescAllocInputImpl(XMLElement element) {
        super(element);
    }
}
