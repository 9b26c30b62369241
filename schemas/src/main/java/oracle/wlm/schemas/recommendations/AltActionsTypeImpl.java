/*
 * Creates an element tagged AltActionsType inside the given document, exposed through the
 * AltActionsType interface.
 */
package oracle.wlm.schemas.recommendations;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class AltActionsTypeImpl extends XMLElement implements AltActionsType {
    public AltActionsTypeImpl(XMLDocument doc) {
        super(doc, "AltActionsType");
    }
}
