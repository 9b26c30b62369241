/*
 * Builds the root element tagged WhatIf_Results, with an underscore unlike the type name, either
 * new inside a document or around an existing XMLElement.
 */
package oracle.wlm.schemas.whatifoutput;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class WhatIfResultsImpl extends XMLElement implements WhatIfResults {
    public WhatIfResultsImpl(XMLDocument doc) {
        super(doc, "WhatIf_Results");
    }

    public WhatIfResultsImpl(XMLElement element) {
        super(element);
    }
}
