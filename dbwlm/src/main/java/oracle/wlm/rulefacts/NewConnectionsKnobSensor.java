package oracle.wlm.rulefacts;

import java.util.Map;

/**
 * Per server of a pool, whether each of its services ("db:svc") is up.
 */
public class NewConnectionsKnobSensor {
    private final Map<String, Map<String, Boolean>> m_svcSvrMap;

    public NewConnectionsKnobSensor(Map<String, Map<String, Boolean>> svcSvrMap) {
        m_svcSvrMap = svcSvrMap;
    }

    public Map<String, Map<String, Boolean>> getSvcSvrMap() {
        return m_svcSvrMap;
    }

    public String toString() {
        return "services up " + m_svcSvrMap;
    }
}
