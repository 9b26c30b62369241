/*
 * Checks the cluster adapter against a small test cluster that is rebuilt before every test, so
 * each test starts from the same pools, databases and services. Read tests compare sets and maps
 * as wholes. Change tests also expect the adapter's sequence number to grow after each change. Bad
 * input should raise StateChangeException, or IllegalArgumentException for policy sets, and an
 * unreachable cluster should raise CommunicationException. The reachability switch is static, so
 * tearDown turns it back on after mapsTheClusterErrors turns it off.
 */
package oracle.wlm.dbwlm.srvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cluster.crs.CRSFactory;
import oracle.cluster.database.DatabaseFactory;
import oracle.wlm.dbwlm.TestCluster;
import oracle.wlm.dbwlm.srvm.SRVMAdapter.ServerPoolAttribute;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SRVMAdapterTest {
    /**
     * A new adapter is made in every setUp, so no adapter state is carried from one test to the
     * next.
     */
    private SRVMAdapter m_srvm;

    @Before
    public void setUp() throws Exception {
        // The cluster is built before the adapter is made, and again for every test. readsThePools
        // still expects gold's importance to be 10, even though changesAPool sets it to 20.
        TestCluster.build();
        m_srvm = new SRVMAdapterFactory().getSRVMAdapter();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails; otherwise an unreachable cluster would make the following
        // tests fail.
        CRSFactory.setReachable(true);
    }

    /**
     * Compares the expected names as a set, so order is ignored and duplicate names count once.
     */
    private static Set<String> set(String... names) {
        return new HashSet<String>(Arrays.asList(names));
    }

    @Test
    public void readsThePools() throws Exception {
        assertEquals(set("Free", "Generic", "gold", "bronze"), m_srvm.getAllServerPools());
        assertEquals(1, m_srvm.getServerPoolMinSize("gold"));
        assertEquals(2, m_srvm.getServerPoolMaxSize("gold"));
        assertEquals(10, m_srvm.getServerPoolImportance("gold"));
        assertEquals(2, m_srvm.getServerPoolCurrentSize("gold"));
        assertEquals(set("n1", "n2"), m_srvm.getServers("gold"));
        // The free pool is looked up by name through the adapter instead of being written out
        // here.
        assertEquals(set("n5"), m_srvm.getServers(m_srvm.getFreeSPName()));
    }

    @Test
    public void changesAPool() throws Exception {
        // The sequence number must be strictly greater after the change, so the adapter has to
        // count every change.
        long seqNumber = m_srvm.getSeqNumber();
        m_srvm.setServerPoolImportance("gold", 20);
        assertEquals(20, m_srvm.getServerPoolImportance("gold"));
        assertTrue(m_srvm.getSeqNumber() > seqNumber);

        seqNumber = m_srvm.getSeqNumber();
        m_srvm.modifyServerPool("bronze", 1, 3, 5);
        assertEquals(Arrays.asList(1, 3, 5), Arrays.asList(m_srvm.getServerPoolMinSize("bronze"),
            m_srvm.getServerPoolMaxSize("bronze"), m_srvm.getServerPoolImportance("bronze")));
        assertTrue(m_srvm.getSeqNumber() > seqNumber);

        // Min 4 above max 3 is rejected, and the check at 92 shows that bronze keeps its earlier
        // min of 1.
        try {
            m_srvm.modifyServerPool("bronze", 4, 3, 5);
            fail("min > max");
        } catch (StateChangeException expected) {
        }
        assertEquals(1, m_srvm.getServerPoolMinSize("bronze"));
    }

    @Test
    public void relocatesServers() throws Exception {
        long seqNumber = m_srvm.getSeqNumber();
        // The returned messages must name the server that moved.
        String[] messages = m_srvm.relocateServers(true, "bronze", Arrays.asList("n5"));
        assertTrue(Arrays.toString(messages).contains("n5"));
        assertEquals(set("n5"), m_srvm.getServers("bronze"));
        assertEquals(1, m_srvm.getServerPoolCurrentSize("bronze"));
        // In readsTheDatabases, n5 is the only candidate for sales. After n5 moves into bronze,
        // the candidate set is empty.
        assertEquals(set(), m_srvm.getCandidateServersForSP("sales"));
        assertTrue(m_srvm.getSeqNumber() > seqNumber);
    }

    @Test
    public void readsTheDatabases() throws Exception {
        assertEquals(set("sales", "hr", "dev"), m_srvm.getConfiguredDbNames());
        assertEquals("example.com", m_srvm.getDatabaseDomain("sales"));
        assertEquals(set("sales_1", "sales_2"), m_srvm.getDatabaseInstances("sales"));
        assertEquals("n2", m_srvm.getInstNodeName("sales", "sales_2"));
        assertEquals(Collections.singletonMap("sales", set("sales_1", "sales_2")), m_srvm.getOnlineDBInstances("gold"));
        // The result is keyed by database, and only databases with instances in the named pool
        // appear. Generic gives hr and its two instances.
        assertEquals(Collections.singletonMap("hr", set("hr_1", "hr_2")), m_srvm.getOnlineDBInstances("Generic"));
        assertEquals(set("n5"), m_srvm.getCandidateServersForSP("sales"));
        try {
            // An unknown database name raises StateChangeException rather than returning an empty
            // set.
            m_srvm.getCandidateServersForSP("nodb");
            fail("unknown database");
        } catch (StateChangeException expected) {
        }
    }

    @Test
    public void readsAllInstancesAfterTheOnlineOnes() throws Exception {
        // The online read runs first. dev has no online instance in bronze, yet the later reads
        // must still return dev_1 and its node n5.
        assertEquals(Collections.singletonMap("dev", set()), m_srvm.getOnlineDBInstances("bronze"));
        assertEquals(set("dev_1"), m_srvm.getDatabaseInstances("dev"));
        assertEquals("n5", m_srvm.getInstNodeName("dev", "dev_1"));
    }

    @Test
    public void readsTheServices() throws Exception {
        assertEquals(Collections.singletonMap("sales", set("oltp", "batch", "report")), m_srvm.getServices("gold", false));
        assertEquals(Collections.singletonMap("dev", set("devsvc")), m_srvm.getServices("bronze", false));
        // The same pool gives devsvc when the flag is false and an empty map when it is true.
        assertEquals(Collections.emptyMap(), m_srvm.getServices("bronze", true));
        assertEquals("sales", m_srvm.getServiceToDbMap().get("sales:report"));
        // Five entries: sales' three services, dev's devsvc and hr's payroll. Keys take the form
        // database:service.
        assertEquals(5, m_srvm.getServiceToDbMap().size());

        assertTrue(m_srvm.isServiceEnabled("sales", "oltp"));
        // report is disabled at the database level but still enabled on n1, so the per-node check
        // is answered on its own.
        assertFalse(m_srvm.isServiceEnabled("sales", "report"));
        assertTrue(m_srvm.isServiceEnabledOnNode("sales", "report", "n1"));
        assertFalse(m_srvm.isServiceEnabledOnNode("sales", "report", "n2"));
        assertTrue(m_srvm.isServiceSingleton("sales", "batch"));
        // batch is a singleton and is not counted, while oltp is counted.
        assertFalse(m_srvm.isServiceCounted("sales", "batch"));
        assertTrue(m_srvm.isServiceCounted("sales", "oltp"));
        assertEquals(set("n1"), m_srvm.getServersRunningService("sales", "oltp"));

        // Admin services are read per server. n3 is in Generic, while n1 is in gold, so asking for
        // n1 raises StateChangeException.
        assertEquals(Collections.singletonMap("hr", set("payroll")), m_srvm.getAdminDbServices("n3"));
        try {
            m_srvm.getAdminDbServices("n1");
            fail("n1 is not in Generic");
        } catch (StateChangeException expected) {
        }
    }

    @Test
    public void startsAndStopsAService() throws Exception {
        long seqNumber = m_srvm.getSeqNumber();
        // sales_2 runs on n2 (see readsTheDatabases), so starting oltp there turns {n1} into {n1,
        // n2}. Stopping it on sales_1 leaves {n2}.
        m_srvm.startService("sales", "oltp", Arrays.asList("sales_2"));
        assertEquals(set("n1", "n2"), m_srvm.getServersRunningService("sales", "oltp"));
        assertTrue(m_srvm.getSeqNumber() > seqNumber);
        m_srvm.stopService("sales", "oltp", Arrays.asList("sales_1"));
        assertEquals(set("n2"), m_srvm.getServersRunningService("sales", "oltp"));
    }

    @Test
    public void buildsTheConnectionStringPrefixFromTheScanName() throws Exception {
        // Without use_scan_IP the SCAN name is the host. SRVMAdapterScanIPTest checks the address
        // form in a JVM of its own.
        assertEquals("(ADDRESS=(PROTOCOL=tcp)(HOST=scan1)(PORT=1521))", m_srvm.getConnectionStringPrefix());
    }

    /**
     * Attribute values are strings, so the bad cases below can pass any numbers as text.
     */
    private static Map<ServerPoolAttribute, String> pool(String name, String min, String max, String importance) {
        Map<ServerPoolAttribute, String> attrs = new HashMap<ServerPoolAttribute, String>();
        attrs.put(ServerPoolAttribute.NAME, name);
        attrs.put(ServerPoolAttribute.MIN_SIZE, min);
        attrs.put(ServerPoolAttribute.MAX_SIZE, max);
        attrs.put(ServerPoolAttribute.IMPORTANCE, importance);
        return attrs;
    }

    /**
     * Registers policy set set1 with a single policy, night, which holds the given pool and gives
     * database sales a limit of 4.
     */
    private void register(Map<ServerPoolAttribute, String> pool) throws Exception {
        m_srvm.registerConfigPolicySet("set1", Collections.singletonMap("night", Arrays.asList(pool)),
            Collections.singletonMap("night", Collections.singletonMap("sales", 4)));
    }

    @Test
    public void registersAndActivatesAConfigPolicy() throws Exception {
        register(pool("gold", "0", "1", "3"));
        // Registering alone changes nothing: gold keeps max 2 until the policy is activated.
        assertEquals(2, m_srvm.getServerPoolMaxSize("gold"));
        m_srvm.activateConfigPolicy("night");
        assertEquals(Arrays.asList(0, 1, 3), Arrays.asList(m_srvm.getServerPoolMinSize("gold"),
            m_srvm.getServerPoolMaxSize("gold"), m_srvm.getServerPoolImportance("gold")));
        // Activation also sets the database limit from the policy, so sales ends with 4.
        assertEquals(4, DatabaseFactory.getInstance().getDatabase("sales").getLimit());
    }

    @Test
    public void rejectsABadConfigPolicy() throws Exception {
        // One entry names an unknown pool and the other has min 2 above max 1. Each must fail at
        // registration with IllegalArgumentException.
        List<Map<ServerPoolAttribute, String>> bad = Arrays.asList(pool("nopool", "0", "1", "3"),
            pool("gold", "2", "1", "3"));
        for (Map<ServerPoolAttribute, String> pool : bad) {
            try {
                register(pool);
                fail("bad pool " + pool);
            } catch (IllegalArgumentException expected) {
            }
        }
        try {
            m_srvm.activateConfigPolicy("nopolicy");
            fail("unknown policy");
        } catch (IllegalArgumentException expected) {
        }
        // None of the failed calls may change gold, so its max stays 2.
        assertEquals(2, m_srvm.getServerPoolMaxSize("gold"));
    }

    @Test
    public void mapsTheClusterErrors() throws Exception {
        try {
            m_srvm.isServiceEnabled("sales", "nosvc");
            fail("unknown service");
        } catch (StateChangeException expected) {
        }
        try {
            m_srvm.getServerPoolMaxSize("nopool");
            fail("unknown pool");
        } catch (StateChangeException expected) {
        }

        // Pool, database and policy calls must all report CommunicationException while the cluster
        // is unreachable.
        CRSFactory.setReachable(false);
        try {
            m_srvm.getServers("gold");
            fail("unreachable");
        } catch (CommunicationException expected) {
        }
        try {
            m_srvm.getInstNodeName("sales", "sales_1");
            fail("unreachable");
        } catch (CommunicationException expected) {
        }
        try {
            // night is not registered in this test, yet the expected error is
            // CommunicationException, not the IllegalArgumentException given for an unknown
            // policy.
            m_srvm.activateConfigPolicy("night");
            fail("unreachable");
        } catch (CommunicationException expected) {
        }
    }
}
