package oracle.wlm.dbwlm.servicemgmt;

import oracle.wlm.servercommon.topology.InstanceConfig;
import oracle.wlm.servercommon.topology.PhysDomain;

/**
 * An instance of an admin-managed database; its server pool is the fake Generic pool of its node.
 */
class AdminDbInstConf extends InstanceConfig {
    AdminDbInstConf(PhysDomain domain, String instanceName, String nodeName, String dbName, String spId, String connectString) {
        super(domain, instanceName, nodeName, dbName, spId, connectString);
    }
}
