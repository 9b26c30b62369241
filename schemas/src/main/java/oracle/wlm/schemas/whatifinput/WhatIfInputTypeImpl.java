/*
 * Creates an element tagged WhatIfInputType, without an underscore, inside the given document.
 */
package oracle.wlm.schemas.whatifinput;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class WhatIfInputTypeImpl extends XMLElement implements WhatIfInputType {
    public WhatIfInputTypeImpl(XMLDocument doc) {
        super(doc, "WhatIfInputType");
    }
}
