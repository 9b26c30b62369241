/*
 * Holds one server pool as read from the cluster, fixed at construction. The id is not passed in
 * but derived by the domain from the name, so the domain sets its format: a CRSCluster named
 * cluster1 with an empty prefix gives the pool gold the id cluster1:gold. toString prints every
 * field, starting with the subclass's simple name.
 */
package oracle.wlm.rulefacts;

import java.util.Map;

import oracle.wlm.servercommon.topology.PhysDomain;

/**
 * A server pool as found in the cluster: its sizes, importance, services (by "db:svc", true
 * unless singleton) and knob sensors.
 */
public abstract class ServerPoolFound {
    private final String m_spId;

    private final String m_spName;

    private final int m_maxSize;

    private final int m_minSize;

    private final int m_currentSize;

    private final int m_importance;

    private final Map<String, Boolean> m_services;

    private final NewConnectionsKnobSensor m_newConnectionsKnobSensor;

    private final StopWorkKnobSensor m_stopWorkKnobSensor;

    protected ServerPoolFound(PhysDomain domain, String spName, int maxSize, int minSize, int currentSize,
        int importance, Map<String, Boolean> services, NewConnectionsKnobSensor newConnectionsKnobSensor,
        StopWorkKnobSensor stopWorkKnobSensor) {
        m_spId = domain.getSpId(spName);
        m_spName = spName;
        m_maxSize = maxSize;
        m_minSize = minSize;
        m_currentSize = currentSize;
        m_importance = importance;
        // The map is stored as given, not copied, so later changes by whoever built it show
        // through getServices.
        m_services = services;
        m_newConnectionsKnobSensor = newConnectionsKnobSensor;
        m_stopWorkKnobSensor = stopWorkKnobSensor;
    }

    public String getSpId() {
        return m_spId;
    }

    public String getSpName() {
        return m_spName;
    }

    public int getMaxSize() {
        return m_maxSize;
    }

    public Map<String, Boolean> getServices() {
        return m_services;
    }

    public NewConnectionsKnobSensor getNewConnectionsKnobSensor() {
        return m_newConnectionsKnobSensor;
    }

    public String toString() {
        return getClass().getSimpleName() + " " + m_spName + ": id " + m_spId + ", min " + m_minSize + ", max "
            + m_maxSize + ", current " + m_currentSize + ", importance " + m_importance + ", services " + m_services
            + ", " + m_newConnectionsKnobSensor + ", " + m_stopWorkKnobSensor;
    }
}
