package oracle.wlm.rulefacts;

import java.util.Map;

/**
 * Whether each service ("db:svc") of a pool is enabled.
 */
public class StopWorkKnobSensor {
    private final Map<String, Boolean> m_svcEnabledMap;

    public StopWorkKnobSensor(Map<String, Boolean> svcEnabledMap) {
        m_svcEnabledMap = svcEnabledMap;
    }

    public String toString() {
        return "services enabled " + m_svcEnabledMap;
    }
}
