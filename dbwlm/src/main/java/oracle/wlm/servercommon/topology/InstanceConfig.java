/*
 * Holds where one database instance runs and how to reach it, all fixed at construction; the
 * subclass type tells policy-managed and admin-managed instances apart. Unlike ServerPoolFound,
 * the pool id is taken as given, not derived from the domain. The domain is read only by toString,
 * which prints its id.
 */
package oracle.wlm.servercommon.topology;

/**
 * The configuration of one database instance: where it runs and how to connect to it.
 */
public abstract class InstanceConfig {
    private final PhysDomain m_domain;

    private final String m_instanceName;

    private final String m_nodeName;

    private final String m_dbName;

    private final String m_spId;

    private final String m_connectString;

    protected InstanceConfig(PhysDomain domain, String instanceName, String nodeName, String dbName, String spId,
        String connectString) {
        m_domain = domain;
        m_instanceName = instanceName;
        m_nodeName = nodeName;
        m_dbName = dbName;
        m_spId = spId;
        m_connectString = connectString;
    }

    public String getInstanceName() {
        return m_instanceName;
    }

    public String getNodeName() {
        return m_nodeName;
    }

    public String getDbName() {
        return m_dbName;
    }

    public String toString() {
        return getClass().getSimpleName() + ": domain " + m_domain.getId() + ", instance " + m_instanceName + ", node " + m_nodeName
            + ", database " + m_dbName + ", server pool " + m_spId + ", connect string " + m_connectString;
    }
}
