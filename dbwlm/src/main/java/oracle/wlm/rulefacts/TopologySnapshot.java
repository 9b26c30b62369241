package oracle.wlm.rulefacts;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import oracle.wlm.servercommon.topology.InstanceConfig;

/**
 * The cluster's topology at one moment: its server pools, online instances and machines.
 */
public class TopologySnapshot {
    private final Map<String, ServerPoolFound> m_spFoundBySpId = new HashMap<String, ServerPoolFound>();

    private final Set<InstanceConfig> m_instances;

    private final Set<Machine> m_machines;

    public TopologySnapshot(Collection<ServerPoolFound> spFounds, Set<InstanceConfig> instances, Set<Machine> machines) {
        for (ServerPoolFound spf : spFounds) {
            m_spFoundBySpId.put(spf.getSpId(), spf);
        }
        m_instances = instances;
        m_machines = machines;
    }

    // The id of the pool the server is in, or null for a server not in the snapshot
    public String getSpIdForNode(String nodeName) {
        for (Machine machine : m_machines) {
            if (machine.getMachineId().equals(nodeName)) {
                return machine.getSpId();
            }
        }
        return null;
    }

    public ServerPoolFound getSPFoundForSPId(String spId) {
        return m_spFoundBySpId.get(spId);
    }

    public NewConnectionsKnobSensor getNewConnectionsKnobSensor(String spId) {
        return m_spFoundBySpId.get(spId).getNewConnectionsKnobSensor();
    }

    // The name of the database's instance on the server, or null
    public String getInstanceOnServer(String dbName, String serverName) {
        for (InstanceConfig instance : m_instances) {
            if (instance.getDbName().equals(dbName) && instance.getNodeName().equals(serverName)) {
                return instance.getInstanceName();
            }
        }
        return null;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Topology snapshot");
        for (ServerPoolFound spf : m_spFoundBySpId.values()) {
            sb.append("\n  ").append(spf);
        }
        for (InstanceConfig instance : m_instances) {
            sb.append("\n  ").append(instance);
        }
        for (Machine machine : m_machines) {
            sb.append("\n  ").append(machine);
        }
        return sb.toString();
    }
}
