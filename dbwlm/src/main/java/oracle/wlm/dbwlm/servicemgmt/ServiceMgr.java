package oracle.wlm.dbwlm.servicemgmt;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.dbwlm.srvm.CommunicationException;
import oracle.wlm.dbwlm.srvm.SRVMAdapter;
import oracle.wlm.dbwlm.srvm.SRVMAdapterFactory;
import oracle.wlm.dbwlm.srvm.StateChangeException;
import oracle.wlm.rulefacts.Machine;
import oracle.wlm.rulefacts.ServerPoolFound;
import oracle.wlm.rulefacts.TopologySnapshot;
import oracle.wlm.servercommon.exceptions.WLMInfrastructureProblemException;
import oracle.wlm.servercommon.topology.InstanceConfig;

/**
 * The service manager of one CRS cluster.
 */
public class ServiceMgr extends ServiceMgrBase {

    public ServiceMgr(WLMInstanceContext wlmInstance, SRVMAdapterFactory factory) {
        super(wlmInstance, factory);
    }

    /**
     * Builds the topology snapshot with a fresh adapter and keeps it as the cached one. A state
     * change while building starts again, up to TOPOSNAP_RETRY_LIMIT times; past that, and on a
     * communication failure, the cached snapshot serves while handleSnapshotException allows.
     */
    public TopologySnapshot getTopologySnapshot() {
        for (int retryCount = 0;; retryCount++) {
            try {
                SRVMAdapter srvm = getSRVMAdapter();
                long seqNumber = srvm.getSeqNumber();
                Map<String, ServerPoolFound> spFoundMap = buildSPFoundMap(srvm);
                Set<InstanceConfig> instConfSet = buildInstConfSet(spFoundMap, srvm);
                Set<Machine> machineSet = buildMachineSet(new HashSet<ServerPoolFound>(spFoundMap.values()), srvm);
                m_cachedTopologySnapshot = new TopologySnapshot(spFoundMap.values(), instConfSet, machineSet);
                m_curSeqNumber = seqNumber;
                m_lastValidTimestampInMillis = m_timeSource.getTimeInMillis();
                return m_cachedTopologySnapshot;
            } catch (StateChangeException sce) {
                m_logger.log(WLMLogger.WLMLogLevel.FINEST, "The cluster changed during getTopologySnapshot()", sce);
                if (retryCount < TOPOSNAP_RETRY_LIMIT) {
                    continue;
                }
                handleSnapshotException(sce);
            } catch (CommunicationException ce) {
                handleSnapshotException(ce);
            } catch (WLMInfrastructureProblemException ipe) {
                handleSnapshotException(ipe);
            }
            return m_cachedTopologySnapshot;
        }
    }
}
