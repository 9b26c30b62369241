/*
 * Stand-in for a database of the cluster manager, which cannot be had. It runs while one of its
 * instances runs; an admin-managed database's server group has Generic as its first parent.
 */
package oracle.cluster.database;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.crs.CRSException;
import oracle.cluster.crs.CRSFactory;
import oracle.cluster.crs.CRSResource;
import oracle.cluster.server.Node;
import oracle.cluster.server.ServerGroup;
import oracle.cluster.server.ServerGroupException;

public class Database {
    private final String m_name;

    private final String m_domain;

    final List<ServerGroup> m_serverGroups;

    final List<DatabaseInstance> m_instances = new ArrayList<DatabaseInstance>();

    final List<Service> m_services = new ArrayList<Service>();

    private int m_limit;

    Database(String name, String domain, List<ServerGroup> serverGroups) {
        m_name = name;
        m_domain = domain;
        m_serverGroups = serverGroups;
    }

    public String getUserAssignedName() {
        return m_name;
    }

    public String getDomain() throws DatabaseException {
        CRSFactory.reach(DatabaseException::new);
        return m_domain;
    }

    public List<DatabaseInstance> instances() throws DatabaseException {
        CRSFactory.reach(DatabaseException::new);
        return new ArrayList<DatabaseInstance>(m_instances);
    }

    public List<Service> services() throws DatabaseException {
        CRSFactory.reach(DatabaseException::new);
        return new ArrayList<Service>(m_services);
    }

    public List<ServerGroup> serverGroups() throws ServerGroupException {
        CRSFactory.reach(ServerGroupException::new);
        return new ArrayList<ServerGroup>(m_serverGroups);
    }

    public CRSResource crsResource() throws DatabaseException {
        CRSFactory.reach(DatabaseException::new);
        return () -> {
            CRSFactory.reach(CRSException::new);
            for (DatabaseInstance instance : m_instances) {
                if (instance.m_running)
                    return CRSResource.ResourceStatus.ONLINE_ONLINE;
            }
            return CRSResource.ResourceStatus.OFFLINE_OFFLINE;
        };
    }

    // the limit that the active policy sets
    public int getLimit() {
        return m_limit;
    }

    public void setLimit(int limit) {
        m_limit = limit;
        CRSFactory.changed();
    }

    public DatabaseInstance createInstance(String name, Node node, boolean running) {
        DatabaseInstance instance = new DatabaseInstance(name, node, running);
        m_instances.add(instance);
        CRSFactory.changed();
        return instance;
    }

    public Service createService(String name, ServiceCardinality cardinality) {
        Service service = new Service(name, this, cardinality);
        m_services.add(service);
        CRSFactory.changed();
        return service;
    }

    public String toString() {
        return m_name;
    }
}
