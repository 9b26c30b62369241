/*
 * XML element named PCProjectionsType, owned by the document passed in; it adds nothing to
 * XMLElement.
 */
package oracle.wlm.schemas.wlmcommon;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class PCProjectionsTypeImpl extends XMLElement implements PCProjectionsType {
    public PCProjectionsTypeImpl(XMLDocument doc) {
        super(doc, "PCProjectionsType");
    }
}
