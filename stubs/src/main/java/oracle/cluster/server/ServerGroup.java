/*
 * Stand-in for a server group of the cluster manager, which cannot be had.
 */
package oracle.cluster.server;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.crs.CRSFactory;

public class ServerGroup {
    private final String m_name;

    private final List<ServerGroup> m_parents;

    ServerGroup(String name, List<ServerGroup> parents) {
        m_name = name;
        m_parents = parents;
    }

    public String getUserAssignedName() {
        return m_name;
    }

    public List<ServerGroup> parents() throws ServerGroupException {
        CRSFactory.reach(ServerGroupException::new);
        return new ArrayList<ServerGroup>(m_parents);
    }

    public String toString() {
        return m_name;
    }
}
