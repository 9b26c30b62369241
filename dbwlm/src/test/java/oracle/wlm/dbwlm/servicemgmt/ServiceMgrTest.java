/*
 * Drives a ServiceMgr against the cluster TestCluster builds before each test, with a clock the
 * test moves by hand and a hook dispatcher it can load. Each manager gets its adapters through a
 * factory that wraps every new adapter in a dynamic proxy. The proxy makes getAllServerPools throw
 * StateChangeException while m_stateChanges is still positive, so a test sets how many state
 * changes the manager meets. A separate, unwrapped adapter m_srvm reads the cluster directly to
 * check what the manager did. tearDown makes the cluster reachable again because some tests cut it
 * off.
 */
package oracle.wlm.dbwlm.servicemgmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import oracle.cluster.crs.CRSFactory;
import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.dbwlm.TestCluster;
import oracle.wlm.dbwlm.srvm.InfrastructureException;
import oracle.wlm.dbwlm.srvm.SRVMAdapter;
import oracle.wlm.dbwlm.srvm.SRVMAdapterFactory;
import oracle.wlm.dbwlm.srvm.StateChangeException;
import oracle.wlm.rulefacts.TopologySnapshot;
import oracle.wlm.servercommon.exceptions.WLMUncheckedIncorrectStateException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInfrastructureProblemException;
import oracle.wlm.servercommon.util.TestHookDispatcher;
import oracle.wlm.servercommon.util.TestHookLocation;
import oracle.wlm.util.TimeSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ServiceMgrTest {
    /**
     * Same name and empty prefix as the manager's cluster, so getSpId gives the ids the snapshot
     * should hold, such as cluster1:gold.
     */
    private final CRSCluster m_cluster = new CRSCluster("cluster1", "");

    /**
     * The anonymous TimeSource below reads this field on every call, so time moves only when a
     * test adds to m_now.
     */
    private long m_now = 1000000;

    private final TestHookDispatcher m_hooks = new TestHookDispatcher();

    private final WLMInstanceContext m_context = new WLMInstanceContext("test", new WLMLogger("test"),
        new TimeSource() {
            public long getTimeInMillis() {
                return m_now;
            }
        }, m_hooks);

    private ServiceMgr m_serviceMgr;

    private SRVMAdapter m_srvm;

    // Serves the real adapter, which fails with a state change on its first calls of getAllServerPools
    private int m_stateChanges;

    /**
     * A new manager for each test means no cached snapshot or sequence number carries over from
     * another test.
     */
    @Before
    public void setUp() throws Exception {
        TestCluster.build();
        m_serviceMgr = newServiceMgr();
        m_srvm = new SRVMAdapterFactory().getSRVMAdapter();
    }

    @After
    public void tearDown() {
        CRSFactory.setReachable(true);
    }

    private ServiceMgr newServiceMgr() {
        SRVMAdapterFactory factory = new SRVMAdapterFactory() {
            public SRVMAdapter getSRVMAdapter() throws InfrastructureException {
                SRVMAdapter srvm = super.getSRVMAdapter();
                return (SRVMAdapter) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {SRVMAdapter.class }, (proxy, method, args) -> {
                        // The post-decrement runs on every getAllServerPools call; once the count
                        // reaches zero it goes negative, and the check stays false for good.
                        if (method.getName().equals("getAllServerPools") && m_stateChanges-- > 0)
                            throw new StateChangeException();
                        try {
                            return method.invoke(srvm, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    });
            }
        };
        return new ServiceMgr(m_context, factory) {
            // no 20 s wait between retries
            protected void doClientSleep() {
            }
        };
    }

    @Test
    public void takesATopologySnapshot() {
        TopologySnapshot ts = m_serviceMgr.getTopologySnapshot();
        String goldId = m_cluster.getSpId("gold");
        assertEquals(goldId, ts.getSpIdForNode("n1"));
        assertEquals(m_cluster.getSpId("Free"), ts.getSpIdForNode("n5"));
        assertTrue(ts.getSPFoundForSPId(goldId) instanceof PolicyManagedSpFound);
        assertEquals(2, ts.getSPFoundForSPId(goldId).getMaxSize());
        assertTrue(ts.getSPFoundForSPId(m_cluster.getSpId("bronze")) instanceof PolicyManagedSpFound);
        // The Generic pool is split into one pool per server, named Generic_ plus the node, so n4
        // is in cluster1:Generic_n4.
        assertEquals(m_cluster.getSpId("Generic_n4"), ts.getSpIdForNode("n4"));
        assertTrue(ts.getSPFoundForSPId(m_cluster.getSpId("Generic_n4")) instanceof GenericSpFound);
        assertTrue(ts.toString().contains("GenericSpFound Generic_n3: id cluster1:Generic_n3, min 1, max 1, current 1, importance 0"));
        // Generic itself has no entry once it is split.
        assertNull(ts.getSPFoundForSPId(m_cluster.getSpId("Generic")));

        assertEquals("sales_2", ts.getInstanceOnServer("sales", "n2"));
        assertEquals("hr_2", ts.getInstanceOnServer("hr", "n4"));
        // dev_1 is configured but not running, so the snapshot has no instance for it.
        assertNull(ts.getInstanceOnServer("dev", "n5"));
        // With a domain, the service name is db.domain (sales.example.com); host and port come
        // from the SCAN VIP scan1 and 1521. hr's domain is empty, so its service name below is
        // plain hr.
        assertTrue(ts.toString().contains("DbInstConf: domain cluster1, instance sales_1, node n1, database sales, "
            + "server pool cluster1:gold, connect string jdbc:oracle:thin:@(DESCRIPTION=(ADDRESS_LIST=(ADDRESS="
            + "(PROTOCOL=tcp)(HOST=scan1)(PORT=1521)))(CONNECT_DATA=(SERVICE_NAME=sales.example.com)"
            + "(INSTANCE_NAME=sales_1)))"));
        assertTrue(ts.toString().contains("AdminDbInstConf: domain cluster1, instance hr_1, node n3, database hr, "
            + "server pool cluster1:Generic_n3, connect string jdbc:oracle:thin:@(DESCRIPTION=(ADDRESS_LIST=(ADDRESS="
            + "(PROTOCOL=tcp)(HOST=scan1)(PORT=1521)))(CONNECT_DATA=(SERVICE_NAME=hr)(INSTANCE_NAME=hr_1)))"));

        // Every sales service appears for every gold server, with whether it runs there: n1 runs
        // oltp and batch, n2 runs none, and report runs nowhere.
        Map<String, Boolean> n1 = new HashMap<String, Boolean>();
        n1.put("sales:oltp", true);
        n1.put("sales:batch", true);
        n1.put("sales:report", false);
        Map<String, Boolean> n2 = new HashMap<String, Boolean>();
        n2.put("sales:oltp", false);
        n2.put("sales:batch", false);
        n2.put("sales:report", false);
        Map<String, Map<String, Boolean>> gold = new HashMap<String, Map<String, Boolean>>();
        gold.put("n1", n1);
        gold.put("n2", n2);
        assertEquals(gold, ts.getNewConnectionsKnobSensor(goldId).getSvcSvrMap());
        // payroll runs only on n3, so n4's own one-server pool reports it down.
        assertEquals(Boolean.FALSE, ts.getNewConnectionsKnobSensor(ts.getSpIdForNode("n4")).getSvcSvrMap().get("n4")
            .get("hr:payroll"));
    }

    @Test
    public void retriesTheSnapshotOnAStateChange() {
        // A count equal to the retry limit still ends in a fresh snapshot; one more leaves no try
        // that succeeds.
        m_stateChanges = ServiceMgrBase.TOPOSNAP_RETRY_LIMIT;
        assertEquals(m_cluster.getSpId("gold"), m_serviceMgr.getTopologySnapshot().getSpIdForNode("n1"));
        m_stateChanges = ServiceMgrBase.TOPOSNAP_RETRY_LIMIT + 1;
        // Ages the cached snapshot to exactly the age limit, so the fallback is refused and the
        // failure surfaces as unchecked.
        m_now += ServiceMgrBase.TOPOSNAP_AGE_LIMIT_MILLIS;
        try {
            m_serviceMgr.getTopologySnapshot();
            fail("state changes past the retry limit");
        } catch (WLMUncheckedInfrastructureProblemException expected) {
        }
    }

    @Test
    public void fallsBackOnTheCachedSnapshotWhileItIsYoung() {
        TopologySnapshot ts = m_serviceMgr.getTopologySnapshot();
        // Built before the outage and never asked for a snapshot, so it has no cache to fall back
        // on.
        ServiceMgr never = newServiceMgr();
        CRSFactory.setReachable(false);
        // One millisecond short of the limit, the very same cached object comes back; the next
        // increment reaches the limit, and the cache is refused.
        m_now += ServiceMgrBase.TOPOSNAP_AGE_LIMIT_MILLIS - 1;
        assertSame(ts, m_serviceMgr.getTopologySnapshot());
        m_now++;
        try {
            m_serviceMgr.getTopologySnapshot();
            fail("snapshot too old");
        } catch (WLMUncheckedInfrastructureProblemException expected) {
        }
        try {
            never.getTopologySnapshot();
            fail("no snapshot was ever taken");
        } catch (WLMUncheckedInfrastructureProblemException expected) {
        }
    }

    @Test
    public void movesServersToAPool() throws Exception {
        String bronzeId = m_cluster.getSpId("bronze");
        m_serviceMgr.moveServersToSP(Arrays.asList("n5"), bronzeId);
        assertEquals(bronzeId, m_serviceMgr.getTopologySnapshot().getSpIdForNode("n5"));
        try {
            // n9 is not in the cluster; the manager reports this as an incorrect state, unchecked.
            m_serviceMgr.moveServersToSP(Arrays.asList("n9"), bronzeId);
            fail("unknown server");
        } catch (WLMUncheckedIncorrectStateException expected) {
        }

        int[] retries = new int[1];
        // Counts the manager's retries against the unreachable cluster; the hook fires after each
        // sleep, and the sleeps are skipped here.
        m_hooks.setHook(TestHookLocation.ServiceMgrClientRetryAfterSleep, args -> retries[0]++);
        CRSFactory.setReachable(false);
        try {
            m_serviceMgr.moveServersToSP(Arrays.asList("n5"), m_cluster.getSpId("gold"));
            fail("unreachable");
        } catch (WLMUncheckedInfrastructureProblemException expected) {
        }
        // The manager gives up after exactly three retries.
        assertEquals(3, retries[0]);
    }

    @Test
    public void startsTheServicesOfAServer() throws Exception {
        // n2 gets oltp, joining n1, where it already ran.
        assertTrue(m_serviceMgr.startDBServicesOnServer("n2"));
        assertEquals(new HashSet<String>(Arrays.asList("n1", "n2")), m_srvm.getServersRunningService("sales", "oltp"));
        // a singleton in a pool of max 2, and a disabled service, stay down
        assertFalse(m_srvm.getServersRunningService("sales", "batch").contains("n2"));
        assertTrue(m_srvm.getServersRunningService("sales", "report").isEmpty());

        // n4 is in the Generic pool and hr_2 runs there, so payroll starts on it.
        assertTrue(m_serviceMgr.startDBServicesOnServer("n4"));
        assertTrue(m_srvm.getServersRunningService("hr", "payroll").contains("n4"));
        // An unknown server gives false rather than an exception.
        assertFalse(m_serviceMgr.startDBServicesOnServer("n9"));
    }

    @Test
    public void stopsTheServicesOfAServer() throws Exception {
        assertTrue(m_serviceMgr.stopDBServicesOnServer("n1"));
        assertTrue(m_srvm.getServersRunningService("sales", "oltp").isEmpty());
        // a singleton in a pool of max 2 is left alone
        assertTrue(m_srvm.getServersRunningService("sales", "batch").contains("n1"));
        // n3 was the only server running payroll, so stopping it leaves payroll running nowhere.
        assertTrue(m_serviceMgr.stopDBServicesOnServer("n3"));
        assertTrue(m_srvm.getServersRunningService("hr", "payroll").isEmpty());
    }

    @Test
    public void readsTheSeqNumberAndRemovesUnmanagedDatabases() throws Exception {
        // The manager's sequence number matches one read straight from the adapter.
        assertEquals(m_srvm.getSeqNumber(), m_serviceMgr.wlmGetCRSSeqNumber());
        m_serviceMgr.removeUnmanagedDatabases();
        // All three databases are still configured afterwards, so the call removes none of them in
        // this cluster.
        assertEquals(new HashSet<String>(Arrays.asList("sales", "hr", "dev")), m_srvm.getConfiguredDbNames());
    }
}
