/*
 * Adds nothing to ServerPoolFound but its type, which tells these pools apart from the one-server
 * Generic pools: tests check it with instanceof, and toString prints PolicyManagedSpFound.
 */
package oracle.wlm.dbwlm.servicemgmt;

import java.util.Map;

import oracle.wlm.rulefacts.NewConnectionsKnobSensor;
import oracle.wlm.rulefacts.ServerPoolFound;
import oracle.wlm.rulefacts.StopWorkKnobSensor;
import oracle.wlm.servercommon.topology.PhysDomain;

/**
 * A policy-managed server pool.
 */
class PolicyManagedSpFound extends ServerPoolFound {
    PolicyManagedSpFound(PhysDomain domain, String spName, int maxSize, int minSize, int currentSize, int importance,
        Map<String, Boolean> services, NewConnectionsKnobSensor newConnectionsKnobSensor,
        StopWorkKnobSensor stopWorkKnobSensor) {
        super(domain, spName, maxSize, minSize, currentSize, importance, services, newConnectionsKnobSensor,
            stopWorkKnobSensor);
    }
}
