package oracle.wlm.dbwlm.srvm;

import static org.junit.Assert.assertEquals;

import oracle.wlm.dbwlm.TestCluster;

import org.junit.Test;

// Runs in a JVM of its own (see the pom): the adapter reads use_scan_IP once, when it loads
public class SRVMAdapterScanIPTest {
    @Test
    public void buildsTheConnectionStringPrefixFromTheScanAddress() throws Exception {
        System.setProperty("use_scan_IP", "true");
        TestCluster.build();
        assertEquals("(ADDRESS=(PROTOCOL=tcp)(HOST=127.0.0.1)(PORT=1521))",
            new SRVMAdapterFactory().getSRVMAdapter().getConnectionStringPrefix());
    }
}
