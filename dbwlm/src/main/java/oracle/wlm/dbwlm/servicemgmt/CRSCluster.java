package oracle.wlm.dbwlm.servicemgmt;

import oracle.wlm.servercommon.topology.PhysDomain;

/**
 * One CRS cluster as a physical domain. Its id is the prefix and the cluster name; a server pool's
 * id is the cluster's id, ":" and the pool name.
 */
class CRSCluster implements PhysDomain {
    private final String m_id;

    CRSCluster(String name, String idPrefix) {
        m_id = idPrefix + name;
    }

    public String getId() {
        return m_id;
    }

    public String getSpId(String spName) {
        return m_id + ":" + spName;
    }

    public String getSpName(String spId) {
        return spId.substring(m_id.length() + 1);
    }
}
