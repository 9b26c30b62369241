/*
 * XML element named MASFarmType, created in the document passed to its constructor.
 */
package oracle.wlm.schemas.policyset;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class MASFarmTypeImpl extends XMLElement implements MASFarmType {
    public MASFarmTypeImpl(XMLDocument doc) {
        super(doc, "MASFarmType");
    }
}
