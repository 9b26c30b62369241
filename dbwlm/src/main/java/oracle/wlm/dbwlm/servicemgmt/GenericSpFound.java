/*
 * Adds nothing to ServerPoolFound but its type, which tells the one-server Generic pools apart
 * from policy-managed ones: tests check it with instanceof, and ServerPoolFound.toString prints it
 * as GenericSpFound.
 */
package oracle.wlm.dbwlm.servicemgmt;

import java.util.Map;

import oracle.wlm.rulefacts.NewConnectionsKnobSensor;
import oracle.wlm.rulefacts.ServerPoolFound;
import oracle.wlm.rulefacts.StopWorkKnobSensor;
import oracle.wlm.servercommon.topology.PhysDomain;

/**
 * A fake one-server pool of the Generic pool, named Generic_ and the server.
 */
class GenericSpFound extends ServerPoolFound {
    GenericSpFound(PhysDomain domain, String spName, int maxSize, int minSize, int currentSize, int importance,
        Map<String, Boolean> services, NewConnectionsKnobSensor newConnectionsKnobSensor,
        StopWorkKnobSensor stopWorkKnobSensor) {
        super(domain, spName, maxSize, minSize, currentSize, importance, services, newConnectionsKnobSensor,
            stopWorkKnobSensor);
    }
}
