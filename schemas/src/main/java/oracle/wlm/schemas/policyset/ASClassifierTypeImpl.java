/*
 * XML element named ASClassifierType, created in the document passed to its constructor by
 * ObjectFactory.
 */
package oracle.wlm.schemas.policyset;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class ASClassifierTypeImpl extends XMLElement implements ASClassifierType {
    public ASClassifierTypeImpl(XMLDocument doc) {
        super(doc, "ASClassifierType");
    }
}
