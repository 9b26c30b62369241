/*
 * Stand-in for the cluster manager's server factory, which cannot be had: it holds the servers
 * and server pools of the one cluster in memory (see CRSFactory).
 */
package oracle.cluster.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.crs.CRSFactory;
import oracle.cluster.resources.PrCsMsgID;
import oracle.ops.mgmt.nodeapps.NodeException;

public class ServerFactory {
    private static final ServerFactory s_instance = new ServerFactory();

    private static final Map<String, Server> s_servers = new LinkedHashMap<String, Server>();

    private static final Map<String, ServerPool> s_pools = new LinkedHashMap<String, ServerPool>();

    static {
        reset();
    }

    public static ServerFactory getInstance() throws ServerException {
        return s_instance;
    }

    public static void reset() {
        s_servers.clear();
        s_pools.clear();
        s_instance.createServerPool("Free", 0, -1, 0);
        s_instance.createServerPool("Generic", 0, -1, 0);
    }

    public ServerPool createServerPool(String name, int minSize, int maxSize, int importance, ServerGroup... parents) {
        ServerPool sp = new ServerPool(name, minSize, maxSize, importance, Arrays.asList(parents));
        s_pools.put(name, sp);
        CRSFactory.changed();
        return sp;
    }

    public Server createServer(String name, ServerPool pool) {
        Server server = new Server(name);
        s_servers.put(name, server);
        pool.m_servers.add(server);
        CRSFactory.changed();
        return server;
    }

    public Node getNode(String name) throws NodeException {
        CRSFactory.reach((message, connection) -> new NodeException(message));
        if (!s_servers.containsKey(name))
            throw new NodeException("node " + name + " does not exist");
        return s_servers.get(name);
    }

    public ServerPool getServerPool(String name) throws ServerGroupException {
        CRSFactory.reach(ServerGroupException::new);
        if (!s_pools.containsKey(name))
            throw new ServerGroupException(PrCsMsgID.INVALID_NAME.message("server pool " + name + " does not exist"),
                false);
        return s_pools.get(name);
    }

    // the pools at the top of the cluster, those with no parent
    public List<ServerPool> getServerPools() throws ServerGroupException {
        CRSFactory.reach(ServerGroupException::new);
        List<ServerPool> pools = new ArrayList<ServerPool>();
        for (ServerPool sp : s_pools.values()) {
            if (sp.parents().isEmpty())
                pools.add(sp);
        }
        return pools;
    }

    /**
     * Moves the servers into the pool and returns what was done. Without force, a server may not
     * leave a pool that would fall below its minimum size.
     */
    public String[] relocateServers(List<String> serverNames, ServerPool pool, boolean force)
        throws ServerGroupException {
        CRSFactory.reach(ServerGroupException::new);
        List<String> messages = new ArrayList<String>();
        for (String name : serverNames) {
            Server server = s_servers.get(name);
            if (server == null)
                throw new ServerGroupException("server " + name + " does not exist", false);
            for (ServerPool from : s_pools.values()) {
                if (!from.m_servers.contains(server))
                    continue;
                if (!force && from.getCurrentSize() <= from.getMinSize())
                    throw new ServerGroupException("server pool " + from + " would fall below its min size", false);
                from.m_servers.remove(server);
                messages.add("server " + name + " relocated from server pool " + from + " to " + pool);
            }
            pool.m_servers.add(server);
            CRSFactory.changed();
        }
        return messages.toArray(new String[messages.size()]);
    }
}
