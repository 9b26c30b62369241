/*
 * Stand-in for a database service of the cluster manager, which cannot be had. It is enabled
 * globally and per node, and runs on the nodes of the instances it was started on.
 */
package oracle.cluster.database;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSFactory;
import oracle.cluster.server.Node;

public class Service {
    private final String m_name;

    private final Database m_database;

    final ServiceCardinality m_cardinality;

    private boolean m_enabled = true;

    private final Set<Node> m_disabledNodes = new HashSet<Node>();

    private final Set<Node> m_runningNodes = new HashSet<Node>();

    Service(String name, Database database, ServiceCardinality cardinality) {
        m_name = name;
        m_database = database;
        m_cardinality = cardinality;
    }

    public String getUserAssignedName() {
        return m_name;
    }

    public Database database() throws ServiceException {
        CRSFactory.reach(ServiceException::new);
        return m_database;
    }

    public boolean isEnabled() throws SoftwareModuleException {
        CRSFactory.reach(ServiceException::new);
        return m_enabled;
    }

    public boolean isEnabled(Node node) throws SoftwareModuleException {
        CRSFactory.reach(ServiceException::new);
        return !m_disabledNodes.contains(node);
    }

    public boolean isRunning(Node node) throws SoftwareModuleException {
        CRSFactory.reach(ServiceException::new);
        return m_runningNodes.contains(node);
    }

    // the instances that may offer the service: those of its database
    public List<DatabaseInstance> getProviderInstances() throws ServiceException {
        CRSFactory.reach(ServiceException::new);
        return new ArrayList<DatabaseInstance>(m_database.m_instances);
    }

    public void setEnabled(boolean enabled) {
        m_enabled = enabled;
        CRSFactory.changed();
    }

    public void setEnabled(Node node, boolean enabled) {
        if (enabled)
            m_disabledNodes.remove(node);
        else
            m_disabledNodes.add(node);
        CRSFactory.changed();
    }

    public void start(List<DatabaseInstance> instances, StartOptions... options) throws ServiceException {
        CRSFactory.reach(ServiceException::new);
        for (DatabaseInstance instance : instances)
            m_runningNodes.add(instance.m_node);
        CRSFactory.changed();
    }

    public void stop(List<DatabaseInstance> instances, StopOptions... options) throws ServiceException {
        CRSFactory.reach(ServiceException::new);
        for (DatabaseInstance instance : instances)
            m_runningNodes.remove(instance.m_node);
        CRSFactory.changed();
    }
}
