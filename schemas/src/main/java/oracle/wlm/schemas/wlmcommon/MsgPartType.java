/*
 * Marker interface nesting three setter interfaces, each taking one value type: String, double or
 * Calendar.
 */
package oracle.wlm.schemas.wlmcommon;

import java.util.Calendar;

public interface MsgPartType {
    public interface StrParm {
        public void setValue(String value);
    }
    public interface NumParm {
        public void setValue(double value);
    }
    public interface DTParm {
        public void setValue(Calendar value);
    }
}
