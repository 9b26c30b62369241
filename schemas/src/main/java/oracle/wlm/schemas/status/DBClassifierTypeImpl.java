/*
 * Creates an element tagged DBClassifierType inside the given document, exposed through the
 * DBClassifierType interface.
 */
package oracle.wlm.schemas.status;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class DBClassifierTypeImpl extends XMLElement implements DBClassifierType {
    public DBClassifierTypeImpl(XMLDocument doc) {
        super(doc, "DBClassifierType");
    }
}
