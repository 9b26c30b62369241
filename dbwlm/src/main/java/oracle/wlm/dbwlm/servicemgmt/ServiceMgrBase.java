package oracle.wlm.dbwlm.servicemgmt;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.dbwlm.srvm.CommunicationException;
import oracle.wlm.dbwlm.srvm.InfrastructureException;
import oracle.wlm.dbwlm.srvm.SRVMAdapter;
import oracle.wlm.dbwlm.srvm.SRVMAdapterFactory;
import oracle.wlm.dbwlm.srvm.StateChangeException;
import oracle.wlm.rulefacts.Machine;
import oracle.wlm.rulefacts.NewConnectionsKnobSensor;
import oracle.wlm.rulefacts.ServerPoolFound;
import oracle.wlm.rulefacts.StopWorkKnobSensor;
import oracle.wlm.rulefacts.TopologySnapshot;
import oracle.wlm.servercommon.exceptions.WLMInfrastructureProblemException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedIncorrectStateException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInfrastructureProblemException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;
import oracle.wlm.servercommon.topology.InstanceConfig;
import oracle.wlm.servercommon.topology.PhysDomain;
import oracle.wlm.servercommon.util.TestHookLocation;
import oracle.wlm.util.TimeSource;

/**
 * This abstract class has WLM Base classes common objects
 * 
 */
abstract class ServiceMgrBase implements ServiceManager {

    protected final WLMLogger m_logger; // logger

    protected final String m_systemID; // SystemID

    protected final String m_scanVIPAddrPfx; // Needed to build connection strings

    protected final String m_clusterName; // Cluster name the service manager is running on

    protected TopologySnapshot m_cachedTopologySnapshot; // Cached TopologySnapshot from previous getTopologySnapshot()

    /**
     * -1 means no snapshot has yet succeeded. isTopoSnapStillValid relies on this sentinel.
     */
    protected long m_lastValidTimestampInMillis = -1; // A time stamp that will be updated upon an attempt to get topology snapshot

    // this is the last time the getTopologySnapshot succeeded
    protected static final int TOPOSNAP_AGE_LIMIT_MILLIS = 300000; // The max age allowed for a valid TopologySnapshot (in milli seconds)
    // by default that is 5 minutes

    protected static final int TOPOSNAP_RETRY_LIMIT = 4; // # times we retry getting topology snapshot

    /**
     * 20 s between retries. With MAX_JMX_RETRIES = 2, moveServersToSP makes at most 3 attempts.
     */
    final int JMX_CLIENT_RETRY_WAIT = 20 * 1000; // How long to sleep before a retry, used for CommunicationException retry

    final int SNAPSHOT_BUILD_TIME = 5 * 60 * 1000; // How long to wait before we say infrastructure is unavailable

    final int MAX_JMX_RETRIES = 2; // Total number of JMX retries 

    /**
     * Fake Generic pools are named GENERIC_SRV_GRP_NAME + "_" + server node name. buildInstConfSet
     * and buildInstConf key off this exact value.
     */
    protected static final String GENERIC_SRV_GRP_NAME = "Generic"; // Used to create a fake SP of all Generics in CRS 

    /**
     * Fake Generic pools always report max = min = current size 1 and importance 0.
     */
    private static int FAKE_POOL_MIN = 1; // Default generic value

    private static int FAKE_POOL_MAX = 1; // Default generic value

    private static int FAKE_POOL_IMPORTANCE = 0; // Default generic importance

    private static int FAKE_POOL_CURRENT_SIZE = 1; // Default generic current size

    // The set of individual CRS clusters. I.e not a union of several CRS clusters
    protected final Set<PhysDomain> m_crsClusterSet;

    // The ID of the PHYSICAL* domain of the manager. Note one CRS cluster is a Physical Domain
    protected final String m_physDomainId;

    // The manager's Physical Domain
    protected final CRSCluster m_crsDomain;

    // The seq number of the topology snapshot we have
    protected long m_curSeqNumber;

    // represents the configuration for this JVM instance
    protected WLMInstanceContext m_WLMInstanceContext;

    // The timesource to use. Injected so we can do test hooks and non-wall clock
    // intervals
    protected final TimeSource m_timeSource;

    /**
     * Factory which returns the proper SRVM adapter for the environment
     */
    protected final SRVMAdapterFactory m_srvmAdapterFactory;

    // Map of fake server pool names to server node names in the event of generics
    protected Map<String, String> m_fakeSpNameToServerMap = new HashMap<String, String>();

    // Map of server node names to fake server pool names in the event of generics
    protected Map<String, String> m_serverToFakeSpMap = new HashMap<String, String>();

    /**
     * ServiceMgrBase Constructor for changing the {@link SRVMAdapterFactory}
     * 
     * @param wlmInstance
     *        represents all the configuration information for the wlm instance.
     * @param factory
     *        A factory for returning a V2/V3 adapter based on the environment
     * @throws WLMUncheckedInfrastructureProblemException
     *         on a low level communication failure with CRS
     */
    ServiceMgrBase(WLMInstanceContext wlmInstance, SRVMAdapterFactory factory) {
        m_systemID = wlmInstance.getSystemID();
        m_logger = wlmInstance.getLogger();
        m_WLMInstanceContext = wlmInstance;
        m_timeSource = wlmInstance.getTimeSource();
        m_srvmAdapterFactory = factory;

        try {
            // The cluster name must be known before m_crsDomain is built. The seq number and
            // connection prefix come from the adapter. A factory failure there surfaces directly
            // as WLMUncheckedInfrastructureProblemException.
            m_clusterName = new ServiceMgrAssemblyHelperImpl().getClusterName();

            // Get the sequence number through the adapter
            m_curSeqNumber = wlmGetCRSSeqNumber();

            // The cluster identifier is just the physical domain id
            Set<PhysDomain> crsClusterSet = new HashSet<PhysDomain>();
            m_crsDomain = new CRSCluster(m_clusterName, "");
            m_physDomainId = m_crsDomain.getId();
            crsClusterSet.add(m_crsDomain);
            m_crsClusterSet = Collections.unmodifiableSet(crsClusterSet);
            m_scanVIPAddrPfx = getSRVMAdapter().getConnectionStringPrefix();
        } catch (CommunicationException ce) {
            // The unchecked exception keeps the final fields from being left unassigned. The
            // constructor either completes fully or throws.
            throw new WLMUncheckedInfrastructureProblemException("Wlmd-2014", ce);
        } catch (StateChangeException sce) {
            throw new WLMUncheckedInfrastructureProblemException("Wlmd-2014", sce);
        }

    }

    /**
     * moveServersToSP
     * 
     * Moves a list of servers to a serverpool
     * @param serverNodeNameList
     *        The list of server node names to move
     * @param targetSPId
     *        The target SP Id, we convert this to SpName because
     *        the CRS adapter stuff needs the real names
     */
    public void moveServersToSP(List<String> serverNodeNameList, String targetSPId) {

        m_logger.log(WLMLogger.WLMLogLevel.FINEST, "moveServersToSP()" + " system id " + m_systemID + " for server pool "
            + targetSPId + " with server list <" + serverNodeNameList.toString() + ">");

        boolean done = false;
        int retryCount = 0;
        // Allows MAX_JMX_RETRIES + 1 = 3 attempts. Each communication failure sleeps
        // JMX_CLIENT_RETRY_WAIT first, so at most about 60 s is spent sleeping before giving up.
        while (retryCount <= MAX_JMX_RETRIES) {
            try {
                // Grab the adapter ref inside the loop since we may have to recreate it
                // after a communication failure
                m_WLMInstanceContext.getTestHookDispatcher().invoke(
                    TestHookLocation.ServiceMgrMoveServersBeforeGetAdapter, this);
                SRVMAdapter srvm = getSRVMAdapter();

                // CRS/SRVM want spName here, so convert
                String spName = m_crsDomain.getSpName(targetSPId);

                m_WLMInstanceContext.getTestHookDispatcher().invoke(TestHookLocation.ServiceMgrMoveServersBeforeRelocate,
                    this);

                // The adapter and spName are fetched again on each attempt, so a retry uses
                // whatever adapter the factory returns then.
                String[] results = srvm.relocateServers(true, spName, serverNodeNameList);
                m_logger.log(WLMLogger.WLMLogLevel.CONFIG, "return CRS messages from relocateServers() for servers: "
                    + serverNodeNameList.toString() + " is " + Arrays.toString(results));
                done = true;
                break;
            } catch (CommunicationException ce) {
                doClientSleep();
                m_WLMInstanceContext.getTestHookDispatcher().invoke(TestHookLocation.ServiceMgrClientRetryAfterSleep, this);
                retryCount++;
                continue;
            } catch (StateChangeException sce) {
                // A state problem is not retried; only communication failures are.
                throw new WLMUncheckedIncorrectStateException("Wlmd-2019", sce);
            }
        }

        // we hit the max retries we need to throw an exception
        if (!done) {
            // done stays false only when every attempt ended in CommunicationException.
            throw new WLMUncheckedInfrastructureProblemException("Wlmd-2014");
        }

        m_logger.exiting("moveServersToSP()", "system id " + m_systemID + " for server pool " + targetSPId);

    }

    /**
     * Method wlmGetCRSSeqNumber
     *
     * @return the current CRS sequence number
     * @throws CommunicationException
     */
    public long wlmGetCRSSeqNumber() throws CommunicationException {
        return getSRVMAdapter().getSeqNumber();
    }

    /**
     * Calls SRVM interface to delete the unmanaged database resources
     */
    public void removeUnmanagedDatabases() {
        try {
            getSRVMAdapter().removeUnmanagedDatabases();
        } catch (InfrastructureException ie) {
            throw new WLMUncheckedInfrastructureProblemException("Wlmd-2014", ie);
        }
    }

    /**
     * Calls startStopDBServices with the start flag set to true
     * 
     * @param serverName -
     *        Name of server node to start services on.
     */
    public boolean startDBServicesOnServer(String serverName) {
        if (m_logger.isLoggable(WLMLogger.WLMLogLevel.CONFIG)) {
            m_logger.log(WLMLogger.WLMLogLevel.CONFIG, "Attempting to start services for server " + serverName);
        }
        return startStopDBServices(serverName, true);
    }

    /**
     * Calls startStopDBServices with the start flag set to false
     * 
     * @param serverName -
     *        Name of server node to stop services on.
     */
    public boolean stopDBServicesOnServer(String serverName) {
        if (m_logger.isLoggable(WLMLogger.WLMLogLevel.CONFIG)) {
            m_logger.log(WLMLogger.WLMLogLevel.CONFIG, "Attempting to stop services for server " + serverName);
        }
        return startStopDBServices(serverName, false);
    }

    /**
     * Method startStopDBServices
     *
     * Operates on the servers services based on the knob
     * If meaning to start, a start is issued for the services that are not running.
     * If meaning to stop, then a stop is done on the services that are running
     * 
     * @param serverName
     * @param start
     */
    protected boolean startStopDBServices(String serverName, boolean start) {
        try {
            SRVMAdapter srvm = getSRVMAdapter();
            TopologySnapshot ts = getTopologySnapshot();
            String spId = ts.getSpIdForNode(serverName);
            // A server unknown to the current snapshot is not an error. The caller just gets
            // false.
            if (spId == null) {
                if (m_logger.isLoggable(WLMLogger.WLMLogLevel.CONFIG)) {
                    m_logger.log(WLMLogger.WLMLogLevel.CONFIG, "Server " + serverName + " is not in current"
                        + " snapshot. No action taken.");
                }
                return false;
            }
            NewConnectionsKnobSensor ncks = ts.getNewConnectionsKnobSensor(spId);
            ServerPoolFound spf = ts.getSPFoundForSPId(spId);

            // Get the service names from CRS to make sure the service exist
            // before we try to stop/start them
            Map<String, Set<String>> dbServices;
            if (spf instanceof GenericSpFound) {
                dbServices = srvm.getAdminDbServices(serverName);
            } else {
                dbServices = srvm.getServices(m_crsDomain.getSpName(spId), true);
            }

            Map<String, String> srvmSvcObjs = new HashMap<String, String>();
            for (String dbName : dbServices.keySet()) {
                for (String svcName : dbServices.get(dbName)) {
                    srvmSvcObjs.put(dbName + ":" + svcName, svcName);
                }
            }

            // serviceType and svcState come from the snapshot. dbServices comes live from CRS, so
            // the two can differ.
            Map<String, Boolean> serviceType = spf.getServices();
            Map<String, Boolean> svcState = ncks.getSvcSvrMap().get(serverName);
            for (String dbSvcName : svcState.keySet()) {
                // svcState keys and srvmSvcObjs keys share the "db:svc" form. Services in the
                // snapshot that CRS no longer reports are skipped rather than failing.
                if (srvmSvcObjs.get(dbSvcName) == null) {
                    continue;
                }
                String dbName = dbSvcName.split(":")[0];
                String svcName = dbSvcName.split(":")[1];
                // logically skip all service that are in correct state
                if ((start && svcState.get(dbSvcName)) || (!start && !svcState.get(dbSvcName))) {
                    continue;
                }
                // Don't start services that are disabled both globally and on this node
                boolean svcEnabled = srvm.isServiceEnabled(dbName, svcName);
                boolean svcNodeEnabled = srvm.isServiceEnabledOnNode(dbName, svcName, serverName);
                // A start goes ahead if the service is enabled either globally or on this node.
                // Stops ignore the enabled flags.
                if (start && !svcEnabled && !svcNodeEnabled) {
                    continue;
                }
                // Skip singleton services in server pools that are unbounded or hold more than one server
                if (!serviceType.get(dbSvcName) && (spf.getMaxSize() == -1 || spf.getMaxSize() > 1)) {
                    continue;
                }

                try {
                    if (m_logger.isLoggable(WLMLogger.WLMLogLevel.FINEST)) {
                        m_logger.log(WLMLogger.WLMLogLevel.FINEST,
                            "Service : UAName : " + svcName + "\n        enabled: " + svcEnabled + "\n        enabled("
                                + serverName + "): " + svcNodeEnabled + "\n        state  : "
                                + svcState.get(dbSvcName));
                    }
                    String instName = ts.getInstanceOnServer(dbName, serverName);
                    // The instance must be both on this server in the snapshot and still listed by
                    // CRS. Otherwise the service is left alone silently.
                    if (instName != null && srvm.getDatabaseInstances(dbName).contains(instName)) {
                        List<String> instList = new ArrayList<String>();
                        instList.add(instName);
                        if (m_logger.isLoggable(WLMLogger.WLMLogLevel.CONFIG)) {
                            m_logger.log(WLMLogger.WLMLogLevel.CONFIG, (start ? "Starting" : "Stopping") + " service "
                                + dbSvcName + " on server " + serverName + " on instance " + instName);
                        }
                        if (start) {
                            srvm.startService(dbName, svcName, instList);
                        } else {
                            srvm.stopService(dbName, svcName, instList);
                        }
                    }
                } catch (StateChangeException sce) {
                    // Service was not found in CRS. This may have just gotten removed
                    // so ignore
                    if (m_logger.isLoggable(WLMLogger.WLMLogLevel.CONFIG)) {
                        m_logger.log(WLMLogger.WLMLogLevel.CONFIG, "Service " + svcName + " not found.", sce);
                    }
                }
            }
            // True means the pass completed, even if no service needed starting or stopping. False
            // means the server was not in the snapshot, or a CRS call outside the per-service try
            // failed.
            return true;
        } catch (StateChangeException sce) {
            if (m_logger.isLoggable(WLMLogger.WLMLogLevel.CONFIG)) {
                m_logger.log(WLMLogger.WLMLogLevel.CONFIG, "Got exception operating on services on server " + serverName,
                    sce);
            }
        } catch (CommunicationException ce) {
            if (m_logger.isLoggable(WLMLogger.WLMLogLevel.CONFIG)) {
                m_logger.log(WLMLogger.WLMLogLevel.CONFIG, "Got exception operating on services on server " + serverName,
                    ce);
            }
        }
        return false;
    }

    /**
     * Logic here is that we can always fall back on 
     * the cached TopologySnapshot as long as we haven't timed out
     */
    protected void handleSnapshotException(Exception e) {
        m_logger.log(WLMLogger.WLMLogLevel.FINEST, "Handling a caught exception in getTopologySnapshot()");
        m_WLMInstanceContext.getTestHookDispatcher().invoke(TestHookLocation.ServiceMgrSnapshotStartTimeoutNeeded, this);
        // Falls back on the cached snapshot only while the last success is under
        // TOPOSNAP_AGE_LIMIT_MILLIS old. Before any success, the timestamp is -1 and this always
        // throws.
        if (!isTopoSnapStillValid()) {
            m_WLMInstanceContext.getTestHookDispatcher().invoke(TestHookLocation.ServiceMgrSnapshotTimeoutExceeded, this);
            m_logger.log(WLMLogger.WLMLogLevel.SEVERE,
                "The topology snapshot is not valid because the age limit has been reached. "
                    + "Time to declare the infrastructure down.");
            throw new WLMUncheckedInfrastructureProblemException("Wlmd-2014", e);
        } else {
            m_WLMInstanceContext.getTestHookDispatcher().invoke(TestHookLocation.ServiceMgrSnapshotTimeoutNotExceeded,
                this);
            m_logger.log(WLMLogger.WLMLogLevel.FINEST,
                "The topology snapshot is still valid and the age limit has not been reached");
        }
    }

    /** 
     * Gets the SRVMAdapter, this is done via a framework injected factory, since we don't
     * know which adapter we're going to get based on the environment
     * 
     * @return SRVMAdapter The adapter we planted via the container for the ServiceMgr
     */
    protected SRVMAdapter getSRVMAdapter() {
        try {
            return m_srvmAdapterFactory.getSRVMAdapter();
        } catch (InfrastructureException ie) {
            throw new WLMUncheckedInfrastructureProblemException("Wlmd-2014", ie);
        }
    }

    /**
     * Does the JMXClient sleep when it needs a retry for a client operation
     */
    protected void doClientSleep() {
        try {
            Thread.sleep(JMX_CLIENT_RETRY_WAIT);
        } catch (InterruptedException ie) {
            // Restores the interrupt flag so callers can see it. The sleep ends early and the
            // caller's retry loop still goes on.
            Thread.currentThread().interrupt(); // Reset in case
        }
    }

    /**
     * Gets the server node names of a server pool
     * @param targetSP The server pool that we need the servers for
     * @param srvm     The adapter to use for the job
     * @return Set The set of servers for the target server pool
     * @throws CommunicationException
     */
    private Set<String> getServerNodeNamesForSP(String targetSP, SRVMAdapter srvm) throws CommunicationException {

        try {
            // Get the servers, and return the set
            return srvm.getServers(targetSP);
        } catch (StateChangeException sce) {
            // No server list for that server pool, return an empty set
            m_logger.log(WLMLogger.WLMLogLevel.CONFIG, "no servers for server pool <" + targetSP + "> with system id "
                + m_systemID);
            return new HashSet<String>();
        }
    }

    private String getConnectionString(String instName, String dbName, String dbDomain) {
        //set start time for perf testing
        long startTime = m_timeSource.getTimeInMillis();

        StringBuilder servNameBuf = new StringBuilder();
        servNameBuf.append(dbName);
        // For example, dbName "db1" with domain "dom" gives SERVICE_NAME=db1.dom. A null or empty
        // domain gives just db1.
        if (dbDomain != null && dbDomain.length() != 0) {
            servNameBuf.append(".").append(dbDomain);
        }

        // log time if fine
        if (m_logger.isLoggable(WLMLogger.WLMLogLevel.FINEST)) {
            m_logger.log(WLMLogger.WLMLogLevel.FINEST, "getConnectionString() has spent "
                + (m_timeSource.getTimeInMillis() - startTime) + " ms");
        }
        // m_scanVIPAddrPfx fills ADDRESS_LIST as is. The timing logged above covers only the
        // service name building.
        return MessageFormat
            .format(
                "jdbc:oracle:thin:@(DESCRIPTION=(ADDRESS_LIST={0})(CONNECT_DATA=(SERVICE_NAME={1})(INSTANCE_NAME={2})))",
                m_scanVIPAddrPfx, servNameBuf.toString(), instName);
    }

    /**
     * Builds the data for a single instance
     *
     * @param instName The name of the instance to build data for
     * @param spUAName The server pool name, or the Generic server pool name
     * @param spf      The server pool found for the instance
     * @param dbName   The database name
     * @param dbDomain The database domain
     * @param nodeName The node the instance runs on
     * @return the instance configuration
     */
    protected InstanceConfig buildInstConf(String instName, String spUAName, ServerPoolFound spf, String dbName,
        String dbDomain, String nodeName) {
        m_logger.log(WLMLogger.WLMLogLevel.FINEST, "buildInstConf() called for instance " + instName);

        // create a string to hold the server pool uniqueness id for admin managed servers
        String spNameForAdminDbInstConf = null;

        // For generic servers, look up the fake server pool name made for the node
        // so that a uniqueness id can be created
        if (spUAName.equals(GENERIC_SRV_GRP_NAME)) {
            // The fake pool name comes from the node name, so the uniqueness id is per node. This
            // relies on buildSPFoundMap having filled m_serverToFakeSpMap.
            spNameForAdminDbInstConf = m_serverToFakeSpMap.get(nodeName);
        }

        InstanceConfig retInstConf = null;

        // The server pool found type must match the kind of instance
        if (spUAName.equals(GENERIC_SRV_GRP_NAME)) {
            // The pool name and the ServerPoolFound type must agree: Generic goes with
            // GenericSpFound, anything else with PolicyManagedSpFound. A mismatch is an internal
            // error, not an infrastructure one.
            if (!(spf instanceof GenericSpFound)) {
                // UH OH - Programming bug...
                throw new WLMUncheckedInternalErrorException("Wlmf-3016");
            }
            retInstConf = new AdminDbInstConf(m_crsDomain, instName, nodeName, dbName,
                m_crsDomain.getSpId(spNameForAdminDbInstConf), getConnectionString(instName, dbName, dbDomain));
        } else {
            if (!(spf instanceof PolicyManagedSpFound)) {
                // UH OH - Programming bug...
                throw new WLMUncheckedInternalErrorException("Wlmf-3016");
            }
            retInstConf = new DbInstConf(m_crsDomain, instName, nodeName, dbName, m_crsDomain.getSpId(spUAName),
                getConnectionString(instName, dbName, dbDomain));
        }

        if (m_logger.isLoggable(WLMLogger.WLMLogLevel.FINEST)) {
            m_logger.log(WLMLogger.WLMLogLevel.FINEST, "instData for instance " + instName + " is class "
                + retInstConf.getClass().getSimpleName() + ":\n" + retInstConf.toString());
        }
        return retInstConf;
    }

    /**
     * Populates the WLM view of database data into a set
     * 
     * @param spFoundMap, the information about the server pools retrieved from calling buildSPFoundMap
     * @param srvm, the SRVM adapter used to get the data
     * @return Set, the built data
     */
    Set<InstanceConfig> buildInstConfSet(Map<String, ServerPoolFound> spFoundMap, SRVMAdapter srvm)
        throws CommunicationException, StateChangeException {
        // Instances come only from pools in spFoundMap. Generic instances are built once, from the
        // real Generic pool.
        Set<InstanceConfig> instDataSet = new HashSet<InstanceConfig>();

        Set<String> spNameSet = spFoundMap.keySet();

        // flag indicating if online instances for the Generic server pool have been gotten
        boolean genericSpOnlineDBInstancesGotten = false;

        for (String spName : spNameSet) {
            ServerPoolFound spf = spFoundMap.get(spName);

            // All fake Generic server pools share the real Generic server pool,
            // so its online instances are retrieved only once
            if (spf instanceof GenericSpFound) {
                // All GenericSpFound entries share the real Generic pool, so its online instances
                // are fetched only for the first one met. Which fake pool's spf is passed on
                // depends on HashMap order. buildInstConf only checks its type.
                if (genericSpOnlineDBInstancesGotten) {
                    continue;
                } else {
                    // Renaming to "Generic" queries the real pool and sends buildInstConf down the
                    // admin branch, where the fake pool is found again from the node name.
                    spName = GENERIC_SRV_GRP_NAME;
                    genericSpOnlineDBInstancesGotten = true;
                }
            }

            Map<String, Set<String>> onlineDBInstances = srvm.getOnlineDBInstances(spName);
            if (m_logger.isLoggable(WLMLogger.WLMLogLevel.FINEST)) {
                m_logger.log(WLMLogger.WLMLogLevel.FINEST, "Got online database instances for server pool " + spName
                    + ", keyset is size " + onlineDBInstances.keySet().size());
            }
            for (String dbName : onlineDBInstances.keySet()) {
                for (String inst : onlineDBInstances.get(dbName)) {
                    String dbDomain = srvm.getDatabaseDomain(dbName);
                    String nodeName = srvm.getInstNodeName(dbName, inst);
                    m_WLMInstanceContext.getTestHookDispatcher().invoke(TestHookLocation.ServiceMgrBuildInstDataSet_1,
                        this);
                    instDataSet.add(buildInstConf(inst, spName, spf, dbName, dbDomain, nodeName));
                }
            }
        }

        // Callers get a read-only view.
        return Collections.unmodifiableSet(instDataSet);
    }

    /**
     * Populates the full server pool information for an individual server pool, with the limit of not knowing the instances
     * on that server pool which comes later
     * 
     * @param sp, the name of the server pool
     * @param srvm, the SRVM adapter used to retrieve the data
     * @param nodeName,      nodeName for adminDb
     * @return ServerPoolFound, the populated object 
     * @throws CommunicationException if there is a communication issue getting the data
     * @throws StateChangeException if there is a bad state getting data
     * @throws WLMInfrastructureProblemException if an assert report incorrect state of the system has been caught
     */
    protected ServerPoolFound buildServerPoolFound(String sp, SRVMAdapter srvm, String nodeName)
        throws StateChangeException, CommunicationException, WLMInfrastructureProblemException {
        // A null nodeName means a policy-managed pool. A non-null nodeName means a fake Generic
        // pool for that node.
        boolean isPolicyManagedSp = (nodeName == null);
        // build services
        Map<String, Boolean> sMap = new HashMap<String, Boolean>();
        Map<String, Set<String>> dbServices = new HashMap<String, Set<String>>();

        if (isPolicyManagedSp) {
            dbServices = srvm.getServices(sp, false);
        } else {
            dbServices = srvm.getAdminDbServices(nodeName);
        }

        for (String db : dbServices.keySet()) {
            for (String svc : dbServices.get(db)) {
                if (isPolicyManagedSp) {
                    // Stored as "not singleton". startStopDBServices reads false here as
                    // singleton.
                    sMap.put(db + ":" + svc, !srvm.isServiceSingleton(db, svc));
                } else {
                    sMap.put(db + ":" + svc, true); // Generic services are never treated as singletons
                }
            }
        }

        NewConnectionsKnobSensor newConnSensor = getSPNewConnectionsSensor(sp, nodeName, srvm);
        StopWorkKnobSensor stopSensor = getSPStopWorkSensor(sp, nodeName, srvm);

        if (m_logger.isLoggable(WLMLogger.WLMLogLevel.FINEST)) {
            m_logger.log(WLMLogger.WLMLogLevel.FINEST, "Returning from buildSPFound(): for sp " + sp);
        }

        if (isPolicyManagedSp) {
            return new PolicyManagedSpFound(m_crsDomain, sp, srvm.getServerPoolMaxSize(sp),
                srvm.getServerPoolMinSize(sp), srvm.getServerPoolCurrentSize(sp), srvm.getServerPoolImportance(sp),
                Collections.unmodifiableMap(sMap), newConnSensor, stopSensor);
        }
        // Return the fake Generic SP with default sizes
        return new GenericSpFound(m_crsDomain, sp, FAKE_POOL_MAX, FAKE_POOL_MIN, FAKE_POOL_CURRENT_SIZE,
            FAKE_POOL_IMPORTANCE, Collections.unmodifiableMap(sMap), newConnSensor, stopSensor);
    }

    /**
     * Builds the server pool found data for all server pools
     * 
     * @return A Map of the server pool found data
     * @throws CommunicationException on problems communicating with the infrastructure
     * @throws StateChangeException on problems when the infrastructure has an incorrect state
     * @throws WLMInfrastructureProblemException if an assert report incorrect state of the system has been caught
     */
    protected Map<String, ServerPoolFound> buildSPFoundMap(SRVMAdapter srvm) throws CommunicationException,
        StateChangeException, WLMInfrastructureProblemException {
        Map<String, ServerPoolFound> spMap = new HashMap<String, ServerPoolFound>();

        Set<String> serverPoolSet = srvm.getAllServerPools();
        // For the generic server pool we make fake pools, one per server
        // containing just the server for that pool
        m_fakeSpNameToServerMap.clear();
        m_serverToFakeSpMap.clear();

        // The set from getAllServerPools is modified in place by the remove and addAll below, so
        // it must be mutable.
        if (serverPoolSet.contains(GENERIC_SRV_GRP_NAME)) {
            // remove Generic SP and get Generic SP servers
            serverPoolSet.remove(GENERIC_SRV_GRP_NAME);

            // get the servers for the generic pool to tag them as one server per generic SP
            Set<String> genericServers = srvm.getServers(GENERIC_SRV_GRP_NAME);

            // transform each server into a fake server pool and map them to each other
            for (String server : genericServers) {
                // For example, a Generic server "node1" becomes the one-server pool
                // "Generic_node1". If Generic has no servers, no fake pools are added and the real
                // Generic pool is simply dropped.
                String fakeSpName = GENERIC_SRV_GRP_NAME + "_" + server;
                m_fakeSpNameToServerMap.put(fakeSpName, server);
                m_serverToFakeSpMap.put(server, fakeSpName);
            }

            // finally put the fake SPs into the serverPoolSet
            serverPoolSet.addAll(m_fakeSpNameToServerMap.keySet());
        }

        // Fake pools get their server node name, real pools get null
        for (String sp : serverPoolSet) {
            // Each fake pool gets its server node name, so buildServerPoolFound treats it as
            // Generic. Real pools are not keys of m_fakeSpNameToServerMap and get null, which
            // marks them as policy managed.
            spMap.put(sp, buildServerPoolFound(sp, srvm, m_fakeSpNameToServerMap.get(sp)));
        }

        return spMap;
    }

    /**
     * Creates a NewConnectionsKnobSensor for the specific server at spId
     * @param spId The spId for the server pool
     * @param nodeName The node name for a generic server, null for a policy managed server pool
     * @param srvm A SRVMAdapter used to get the data
     * @return NewConnectionsKnobSensor The knob for the server
     * @throws CommunicationException
     * @throws StateChangeException
     * @throws WLMInfrastructureProblemException
     */
    protected NewConnectionsKnobSensor getSPNewConnectionsSensor(String spId, String nodeName, SRVMAdapter srvm)
        throws CommunicationException, StateChangeException, WLMInfrastructureProblemException {
        boolean isPolicyManaged = (nodeName == null);

        // A map to track service availability. Outer Map key is servername, inner map key is dbName:svcName so they are fully qualified. 
        Map<String, Map<String, Boolean>> spSvcSvrMap = new HashMap<String, Map<String, Boolean>>();
        Set<String> servers;
        Map<String, Set<String>> dbServices;

        if (isPolicyManaged) {
            servers = srvm.getServers(spId);
            dbServices = srvm.getServices(spId, false);
        } else {
            servers = new HashSet<String>();
            servers.add(nodeName);
            dbServices = srvm.getAdminDbServices(nodeName);
        }

        // set services down - we will only set to up after finding the up servers
        for (String server : servers) {
            spSvcSvrMap.put(server, new HashMap<String, Boolean>());
        }

        for (String db : dbServices.keySet()) {
            for (String svc : dbServices.get(db)) {
                Set<String> svcServerUp = new HashSet<String>();
                String svcCName = db + ":" + svc;
                for (String server : srvm.getServersRunningService(db, svc)) {
                    Map<String, Boolean> svcs = spSvcSvrMap.get(server);
                    // Policy-managed: a service running on a server outside the pool makes the
                    // whole sensor fail. Generic: servers other than the node are ignored.
                    if (svcs == null) {
                        // server is not in the pool: an error for policy managed pools, skipped otherwise
                        if (isPolicyManaged) {
                            throw new WLMInfrastructureProblemException("Wlmd-2014");
                        } else {
                            continue;
                        }
                    }
                    svcs.put(svcCName, true);
                    svcServerUp.add(server);
                }
                // For example, with servers {a, b} and svc1 running only on a, the maps end as a:
                // {db:svc1=true}, b: {db:svc1=false}.
                for (String server : servers) {
                    if (!svcServerUp.contains(server)) {
                        spSvcSvrMap.get(server).put(svcCName, false);
                    }
                }
            }
        }

        if (m_logger.isLoggable(WLMLogger.WLMLogLevel.FINEST)) {
            StringBuilder sb = new StringBuilder();
            if (isPolicyManaged) {
                sb.append("Server to Service map for SP : ");
                sb.append(spId);
            } else {
                sb.append("Server to Service map for node : ");
                sb.append(nodeName);
            }
            for (String svr : spSvcSvrMap.keySet()) {
                sb.append("\nServer ").append(svr).append("\n");
                StringBuilder sbUp = new StringBuilder("  Services up :");
                StringBuilder sbDown = new StringBuilder("  Service down :");
                Map<String, Boolean> svrMap = spSvcSvrMap.get(svr);
                for (String svc : svrMap.keySet()) {
                    if (svrMap.get(svc)) {
                        sbUp.append(svc);
                        sbUp.append(" ");
                    } else {
                        sbDown.append(svc);
                        sbDown.append(" ");
                    }
                }
                sb.append(sbUp);
                sb.append("\n");
                sb.append(sbDown);
            }
            m_logger.log(WLMLogger.WLMLogLevel.FINEST, sb.toString());
        }

        // Create new sensor
        return new NewConnectionsKnobSensor(spSvcSvrMap);
    }

    /**
     * Creates a StopWorkKnobSensor for the specific server at spId
     * @param spId The spId for the server pool
     * @param nodeName The node name for a generic server, null for a policy managed server pool
     * @param srvm A SRVMAdapter used to get the data
     * @return The knob for the server
     * @throws CommunicationException
     * @throws StateChangeException
     */
    private StopWorkKnobSensor getSPStopWorkSensor(String spId, String nodeName, SRVMAdapter srvm)
        throws CommunicationException, StateChangeException {
        boolean isPolicyManaged = (nodeName == null);

        // A map to track if the service is enabled. Map is fully qualified dbname:svcname
        Map<String, Boolean> spSvcEnabledMap = new HashMap<String, Boolean>();
        // Values are the service's global enabled flag. Per-node enablement is not recorded here.
        Map<String, Set<String>> dbServices = isPolicyManaged ? srvm.getServices(spId, false) : srvm
            .getAdminDbServices(nodeName);

        for (String db : dbServices.keySet()) {
            for (String svc : dbServices.get(db)) {
                spSvcEnabledMap.put(db + ":" + svc, srvm.isServiceEnabled(db, svc));
            }
        }

        if (m_logger.isLoggable(WLMLogger.WLMLogLevel.FINEST)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Service enabled map for SP : ").append(spId);
            sb.append("\n");
            for (String svc : spSvcEnabledMap.keySet()) {
                sb.append("Service ").append(svc);
                sb.append(" is ");
                sb.append(spSvcEnabledMap.get(svc) ? "enabled" : "disabled");
                sb.append("\n");
            }
            m_logger.log(WLMLogger.WLMLogLevel.FINEST, sb.toString());
        }

        // Create new sensor
        return new StopWorkKnobSensor(spSvcEnabledMap);
    }

    /**
     * Returns true if the m_cachedTopologySnapshot is still within its valid age limit
     */
    private boolean isTopoSnapStillValid() {

        // An age of -1 will means that no TopologySnapshot has yet been created
        if (m_lastValidTimestampInMillis == -1) {
            // The -1 sentinel is checked before the subtraction. Otherwise, current time minus -1
            // would give a large age instead of meaning "never".
            m_logger
                .log(WLMLogger.WLMLogLevel.FINEST,
                    "The TopologySnapshot age is -1 this means that no TopologySnapshot has been created.");
            return false;
        }

        //The age of the Topology Snapshot is the current time minus the time of the last valid TopologySnapshot 
        long topoSnapAge = m_timeSource.getTimeInMillis() - m_lastValidTimestampInMillis;
        // The bound is strict. With the last success at 1,000,000 ms, a check at 1,299,999 ms (age
        // 299,999) is valid, but one at 1,300,000 ms is not.
        boolean valid = topoSnapAge < TOPOSNAP_AGE_LIMIT_MILLIS;
        m_logger.log(WLMLogger.WLMLogLevel.FINEST, "The TopologySnapshot age is " + topoSnapAge
            + " and the age limit is " + TOPOSNAP_AGE_LIMIT_MILLIS + " hence the TopologySnapshot is "
            + (valid ? "still " : "not ") + "valid.");
        return valid;
    }

    /**
     * This method creates the set of machines currently running with the associated server pool it 
     * belongs to
     * @param serverPoolInfo  - The set of ServerPoolFound objects that are already built.
     * @param srvm           -   The SRVM adapter to use to get the data
     * @throws CommunicationException - Whenever there is a communication problem with the infrastructure
     * @return                A set of all of the Machine types
     */
    final Set<Machine> buildMachineSet(Set<ServerPoolFound> serverPoolInfo, SRVMAdapter srvm)
        throws CommunicationException {
        Set<Machine> retSet = new HashSet<Machine>();

        for (ServerPoolFound spFound : serverPoolInfo) {
            // Generic pools are skipped here and added from m_fakeSpNameToServerMap below, one
            // machine per node. A GenericSpFound with an empty map means buildSPFoundMap was not
            // run for this data, so it is an internal error.
            if (spFound instanceof GenericSpFound) {
                if (m_fakeSpNameToServerMap.isEmpty()) {
                    // UH OH - Programming bug...
                    throw new WLMUncheckedInternalErrorException("Wlmf-3016");
                }
                continue;
            }
            // A pool that CRS cannot list servers for gives an empty set, so it simply adds no
            // machines.
            for (String machineId : getServerNodeNamesForSP(spFound.getSpName(), srvm)) {
                if (m_logger.isLoggable(WLMLogger.WLMLogLevel.FINEST)) {
                    m_logger.log(WLMLogger.WLMLogLevel.FINEST, "buildMachineSet() adding machine id " + machineId
                        + ", server pool " + spFound.getSpName());
                }
                // Fire test hook before we create the object
                m_WLMInstanceContext.getTestHookDispatcher().invoke(TestHookLocation.ServiceMgrMachineBuild, this,
                    spFound.getSpName(), machineId);
                retSet.add(new Machine(machineId, m_crsDomain.getSpId(spFound.getSpName())));
            }
        }

        for (String fakeSpName : m_fakeSpNameToServerMap.keySet()) {
            if (m_logger.isLoggable(WLMLogger.WLMLogLevel.FINEST)) {
                m_logger.log(WLMLogger.WLMLogLevel.FINEST, "buildMachineSet() adding machine id "
                    + m_fakeSpNameToServerMap.get(fakeSpName) + ", server pool " + fakeSpName);
            }
            // Machines from fake pools are added even if that fake pool is not in serverPoolInfo.
            retSet.add(new Machine(m_fakeSpNameToServerMap.get(fakeSpName), m_crsDomain.getSpId(fakeSpName)));
        }

        return Collections.unmodifiableSet(retSet);
    }

}
