/*
 * Adds no state to InstanceConfig; its type alone shows in InstanceConfig.toString, which prints
 * the simple name DbInstConf.
 */
package oracle.wlm.dbwlm.servicemgmt;

import oracle.wlm.servercommon.topology.InstanceConfig;
import oracle.wlm.servercommon.topology.PhysDomain;

/**
 * An instance of a policy-managed database.
 */
class DbInstConf extends InstanceConfig {
    DbInstConf(PhysDomain domain, String instanceName, String nodeName, String dbName, String spId, String connectString) {
        super(domain, instanceName, nodeName, dbName, spId, connectString);
    }
}
