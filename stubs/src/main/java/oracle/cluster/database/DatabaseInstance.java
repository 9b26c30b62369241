/*
 * Stand-in for a database instance of the cluster manager, which cannot be had.
 */
package oracle.cluster.database;

import oracle.cluster.crs.CRSFactory;
import oracle.cluster.server.Node;
import oracle.ops.mgmt.nodeapps.NodeException;

public class DatabaseInstance {
    private final String m_name;

    final Node m_node;

    final boolean m_running;

    DatabaseInstance(String name, Node node, boolean running) {
        m_name = name;
        m_node = node;
        m_running = running;
    }

    public String getUserAssignedName() {
        return m_name;
    }

    public Node node() throws InstanceException, NodeException {
        CRSFactory.reach(InstanceException::new);
        return m_node;
    }

    public boolean isRunning() throws InstanceException {
        CRSFactory.reach(InstanceException::new);
        return m_running;
    }

    public String toString() {
        return m_name;
    }
}
