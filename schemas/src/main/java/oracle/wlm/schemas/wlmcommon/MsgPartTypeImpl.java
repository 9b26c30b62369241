/*
 * Builds the MsgPartType element and three nested parameter elements, StrParm, NumParm and DTParm,
 * each in a given document. Each parameter's setValue turns its value into text and makes that
 * text the element's whole content.
 */
package oracle.wlm.schemas.wlmcommon;

import java.util.Calendar;
import javax.xml.bind.DatatypeConverter;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

public class MsgPartTypeImpl extends XMLElement implements MsgPartType {
    public MsgPartTypeImpl(XMLDocument doc) {
        super(doc, "MsgPartType");
    }

    public static class StrParmImpl extends XMLElement implements MsgPartType.StrParm {
        public StrParmImpl(XMLDocument doc) {
            super(doc, "StrParm");
        }

        public void setValue(String value) {
            // setTextContent removes any existing children and leaves at most one text node, so a
            // second call replaces the first value.
            setTextContent(value);
        }
    }

    public static class NumParmImpl extends XMLElement implements MsgPartType.NumParm {
        public NumParmImpl(XMLDocument doc) {
            super(doc, "NumParm");
        }

        public void setValue(double value) {
            // printDouble writes xsd:double lexical text, so infinities come out as INF or -INF
            // rather than Java's Infinity.
            setTextContent(DatatypeConverter.printDouble(value));
        }
    }

    public static class DTParmImpl extends XMLElement implements MsgPartType.DTParm {
        public DTParmImpl(XMLDocument doc) {
            super(doc, "DTParm");
        }

        public void setValue(Calendar value) {
            // printDateTime writes xsd:dateTime text from the calendar's fields, including its
            // time zone offset.
            setTextContent(DatatypeConverter.printDateTime(value));
        }
    }
}
