/*
 * Builds a small cluster through the factories, then lets a ServiceMgr read it through the adapter
 * factory, which needs the cluster to exist first. It prints a topology snapshot, moves server n4
 * into the pool that holds n1, starts database services on n2 and prints a new snapshot. It then
 * unmarshals a hand-built WhatIf_Input element and prints three message parameters.
 */
package oracle.wlm.example;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import oracle.cluster.crs.CRSFactory;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.ServiceCardinality;
import oracle.cluster.scan.ScanFactory;
import oracle.cluster.server.Server;
import oracle.cluster.server.ServerFactory;
import oracle.cluster.server.ServerPool;
import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.dbwlm.servicemgmt.ServiceMgr;
import oracle.wlm.dbwlm.srvm.SRVMAdapterFactory;
import oracle.wlm.rulefacts.TopologySnapshot;
import oracle.wlm.schemas.whatifinput.ObjectFactory;
import oracle.wlm.schemas.wlmcommon.MsgPartType;
import oracle.wlm.servercommon.util.TestHookDispatcher;
import oracle.wlm.util.TimeSource;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Builds a small stand-in cluster, reads its topology, moves a server into a pool and starts the
 * services of a server; then reads a what-if input element and makes message parameters.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // A cluster with a policy-managed database in the pool "sales" and an admin-managed one
        CRSFactory.reset("cluster1");
        ServerFactory sf = ServerFactory.getInstance();
        ServerPool sales = sf.createServerPool("sales", 1, 3, 10);
        ServerPool generic = sf.getServerPool("Generic");
        // n1 and n2 go into sales, n3 into Generic and n4 into Free, which leaves n4 for the move
        // below.
        Server n1 = sf.createServer("n1", sales);
        Server n2 = sf.createServer("n2", sales);
        Server n3 = sf.createServer("n3", generic);
        sf.createServer("n4", sf.getServerPool("Free"));
        Database salesdb = DatabaseFactory.getInstance().createDatabase("salesdb", "example.com", sales);
        // oltp starts only on salesdb_1 on n1. salesdb_2 on n2 is created afterwards without it,
        // and n2 is the server passed to startDBServicesOnServer later.
        salesdb.createService("oltp", ServiceCardinality.COUNTED).start(
            Arrays.asList(salesdb.createInstance("salesdb_1", n1, true)));
        salesdb.createInstance("salesdb_2", n2, true);
        // hrdb's pool ora.hrdb is created with Generic as its last argument, and payroll runs on
        // hrdb_1 on n3.
        Database hrdb = DatabaseFactory.getInstance().createDatabase("hrdb", "", sf.createServerPool("ora.hrdb", 0,
            -1, 0, generic));
        hrdb.createService("payroll", ServiceCardinality.COUNTED).start(
            Arrays.asList(hrdb.createInstance("hrdb_1", n3, true)));
        ScanFactory.getInstance().createScanVIP("cluster1-scan", new byte[] {127, 0, 0, 1 }, 1521);

        ServiceMgr serviceMgr = new ServiceMgr(new WLMInstanceContext("example", new WLMLogger("example"),
            new TimeSource(), new TestHookDispatcher()), new SRVMAdapterFactory());
        TopologySnapshot snapshot = serviceMgr.getTopologySnapshot();
        System.out.println(snapshot);

        // The target pool id is taken from the first snapshot by asking which pool holds n1, which
        // is sales.
        serviceMgr.moveServersToSP(Arrays.asList("n4"), snapshot.getSpIdForNode("n1"));
        System.out.println("started services on n2: " + serviceMgr.startDBServicesOnServer("n2"));
        // A fresh snapshot is read because the first one was taken before the move and the service
        // start.
        System.out.println(serviceMgr.getTopologySnapshot());

        // The schema bindings
        XMLDocument doc = new XMLDocument();
        XMLElement input = (XMLElement) doc.createElement("WhatIf_Input");
        input.setAttribute("id", "1");
        input.appendChild(doc.createElement("Demand"));
        // The element's local name is WhatIf_Input, which the whatifinput factory maps to its root
        // type. The id attribute and the Demand child are printed back from the result.
        XMLElement root = (XMLElement) new ObjectFactory().unmarshal(input);
        System.out.println(root.getClass().getSimpleName() + " " + root.getLocalName() + " id=" + root.getAttribute("id")
            + " children=" + root.getChildNodes().getLength());
        oracle.wlm.schemas.wlmcommon.ObjectFactory common = new oracle.wlm.schemas.wlmcommon.ObjectFactory();
        // Epoch zero in UTC, so the date-time parameter prints the same whatever the local time
        // zone is.
        GregorianCalendar time = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        time.setTimeInMillis(0);
        for (Object parm : new Object[] {common.createMsgPartTypeStrParm("pool sales"),
            common.createMsgPartTypeNumParm(2.5), common.createMsgPartTypeDTParm(time) }) {
            // Each created parameter is cast to XMLElement to print its local name and text.
            System.out.println(((XMLElement) parm).getLocalName() + ": " + ((XMLElement) parm).getTextContent());
        }
    }
}
