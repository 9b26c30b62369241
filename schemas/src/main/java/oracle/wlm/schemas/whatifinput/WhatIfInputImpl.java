/*
 * Builds the root element tagged WhatIf_Input, with an underscore unlike the type name, either new
 * inside a document or around an existing XMLElement.
 */
package oracle.wlm.schemas.whatifinput;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class WhatIfInputImpl extends XMLElement implements WhatIfInput {
    public WhatIfInputImpl(XMLDocument doc) {
        super(doc, "WhatIf_Input");
    }

    public WhatIfInputImpl(XMLElement element) {
        super(element);
    }
}
