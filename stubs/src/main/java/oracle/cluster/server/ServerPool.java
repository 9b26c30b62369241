/*
 * Stand-in for a server pool of the cluster manager, which cannot be had. A maximum size of -1 is
 * unbounded; the current size is the number of servers.
 */
package oracle.cluster.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.cluster.crs.CRSFactory;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.DatabaseInstance;
import oracle.cluster.database.Service;
import oracle.cluster.resources.PrCsMsgID;

public class ServerPool extends ServerGroup {
    private int m_minSize;

    private int m_maxSize;

    private int m_importance;

    final List<Server> m_servers = new ArrayList<Server>();

    ServerPool(String name, int minSize, int maxSize, int importance, List<ServerGroup> parents) {
        super(name, parents);
        m_minSize = minSize;
        m_maxSize = maxSize;
        m_importance = importance;
    }

    public int getMinSize() throws ServerGroupException {
        CRSFactory.reach(ServerGroupException::new);
        return m_minSize;
    }

    public int getMaxSize() throws ServerGroupException {
        CRSFactory.reach(ServerGroupException::new);
        return m_maxSize;
    }

    public int getImportance() throws ServerGroupException {
        CRSFactory.reach(ServerGroupException::new);
        return m_importance;
    }

    public int getCurrentSize() throws ServerGroupException {
        CRSFactory.reach(ServerGroupException::new);
        return m_servers.size();
    }

    public List<Server> servers() throws ServerGroupException {
        CRSFactory.reach(ServerGroupException::new);
        return new ArrayList<Server>(m_servers);
    }

    // the services of the pool's databases
    public List<Service> services() throws ServerGroupException {
        CRSFactory.reach(ServerGroupException::new);
        return DatabaseFactory.services(this);
    }

    // the pool's databases, each with its running instances on the pool's servers
    public Map<Database, List<DatabaseInstance>> getOnlineDatabaseInstances() throws ServerGroupException {
        CRSFactory.reach(ServerGroupException::new);
        return DatabaseFactory.onlineInstances(this, new ArrayList<Node>(m_servers));
    }

    public void modify(int minSize, int maxSize, int importance) throws ServerGroupException {
        CRSFactory.reach(ServerGroupException::new);
        if (maxSize != -1 && minSize > maxSize)
            throw new ServerGroupException(PrCsMsgID.INVALID_MIN_SIZE.message("min size " + minSize
                + " exceeds max size " + maxSize + " of server pool " + getUserAssignedName()), false);
        m_minSize = minSize;
        m_maxSize = maxSize;
        m_importance = importance;
        CRSFactory.changed();
    }
}
