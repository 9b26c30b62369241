package oracle.wlm.dbwlm.servicemgmt;

import java.util.List;

import oracle.wlm.dbwlm.srvm.CommunicationException;
import oracle.wlm.rulefacts.TopologySnapshot;

/**
 * Reads the cluster's topology, moves servers between server pools and starts or stops the
 * database services of a server.
 */
public interface ServiceManager {
    public TopologySnapshot getTopologySnapshot();

    public void moveServersToSP(List<String> serverNodeNameList, String targetSPId);

    public long wlmGetCRSSeqNumber() throws CommunicationException;

    public void removeUnmanagedDatabases();

    public boolean startDBServicesOnServer(String serverName);

    public boolean stopDBServicesOnServer(String serverName);
}
