/*
 * Creates an element tagged WhatIfResultsType, without an underscore, inside the given document.
 */
package oracle.wlm.schemas.whatifoutput;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class WhatIfResultsTypeImpl extends XMLElement implements WhatIfResultsType {
    public WhatIfResultsTypeImpl(XMLDocument doc) {
        super(doc, "WhatIfResultsType");
    }
}
