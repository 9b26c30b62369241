/*
 * XML element named EntryPtSetType, created in the document passed to its constructor.
 */
package oracle.wlm.schemas.policyset;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class EntryPtSetTypeImpl extends XMLElement implements EntryPtSetType {
    public EntryPtSetTypeImpl(XMLDocument doc) {
        super(doc, "EntryPtSetType");
    }
}
