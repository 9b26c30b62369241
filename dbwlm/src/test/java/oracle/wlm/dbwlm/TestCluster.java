package oracle.wlm.dbwlm;

import java.util.Arrays;

import oracle.cluster.crs.CRSFactory;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.Service;
import oracle.cluster.database.ServiceCardinality;
import oracle.cluster.scan.ScanFactory;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerFactory;
import oracle.cluster.server.ServerPool;

/**
 * Builds the stand-in cluster "cluster1" that the tests run on:
 * <ul>
 * <li>pools gold (min 1, max 2, importance 10) with n1, n2; bronze (0, 1, 1), empty; Generic with
 * n3, n4; Free with n5;</li>
 * <li>database sales (domain example.com) in gold: instances sales_1 on n1 and sales_2 on n2, both
 * running; services oltp (counted, running on n1), batch (singleton, running on n1) and report
 * (counted, disabled globally and on n2, not running);</li>
 * <li>admin-managed database hr in Generic: instances hr_1 on n3, hr_2 on n4, both running;
 * service payroll (counted, running on n3);</li>
 * <li>database dev in bronze, stopped: instance dev_1 on n5, service devsvc;</li>
 * <li>SCAN VIP scan1 at 127.0.0.1, port 1521.</li>
 * </ul>
 */
public class TestCluster {
    public static void build() throws Exception {
        CRSFactory.reset("cluster1");
        ServerFactory sf = ServerFactory.getInstance();
        ServerPool gold = sf.createServerPool("gold", 1, 2, 10);
        ServerPool bronze = sf.createServerPool("bronze", 0, 1, 1);
        ServerPool generic = sf.getServerPool("Generic");
        Server n1 = sf.createServer("n1", gold);
        Server n2 = sf.createServer("n2", gold);
        Server n3 = sf.createServer("n3", generic);
        Server n4 = sf.createServer("n4", generic);
        Server n5 = sf.createServer("n5", sf.getServerPool("Free"));

        DatabaseFactory df = DatabaseFactory.getInstance();
        Database sales = df.createDatabase("sales", "example.com", gold);
        sales.createInstance("sales_1", n1, true);
        sales.createInstance("sales_2", n2, true);
        sales.createService("oltp", ServiceCardinality.COUNTED).start(sales.instances().subList(0, 1));
        sales.createService("batch", ServiceCardinality.SINGLETON).start(sales.instances().subList(0, 1));
        Service report = sales.createService("report", ServiceCardinality.COUNTED);
        report.setEnabled(false);
        report.setEnabled(n2, false);

        Database hr = df.createDatabase("hr", "", sf.createServerPool("ora.hr", 0, -1, 0, generic));
        hr.createService("payroll", ServiceCardinality.COUNTED).start(
            Arrays.asList(hr.createInstance("hr_1", n3, true)));
        hr.createInstance("hr_2", n4, true);

        Database dev = df.createDatabase("dev", "", bronze);
        dev.createInstance("dev_1", n5, false);
        dev.createService("devsvc", ServiceCardinality.COUNTED);

        ScanFactory.getInstance().createScanVIP("scan1", new byte[] {127, 0, 0, 1 }, 1521);
    }
}
