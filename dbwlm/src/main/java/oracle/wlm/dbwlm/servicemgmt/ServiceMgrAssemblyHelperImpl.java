/*
 * Asks the cluster manager's factory for the cluster name and turns any CRSException into a
 * CommunicationException carrying it as cause.
 */
package oracle.wlm.dbwlm.servicemgmt;

import oracle.cluster.crs.CRSException;
import oracle.cluster.crs.CRSFactory;
import oracle.wlm.dbwlm.srvm.CommunicationException;

/**
 * Reads what the service manager is assembled from.
 */
class ServiceMgrAssemblyHelperImpl {
    String getClusterName() throws CommunicationException {
        try {
            return CRSFactory.getInstance().getClusterName();
        } catch (CRSException crse) {
            throw new CommunicationException(crse);
        }
    }
}
