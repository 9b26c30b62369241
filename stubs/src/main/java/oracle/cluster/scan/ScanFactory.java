/*
 * Stand-in for the cluster manager's SCAN factory, which cannot be had: it holds the SCAN VIPs of
 * the one cluster in memory (see CRSFactory).
 */
package oracle.cluster.scan;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.crs.CRSFactory;
import oracle.cluster.util.NotExistsException;

public class ScanFactory {
    private static final ScanFactory s_instance = new ScanFactory();

    private static final List<ScanVIP> s_scanVIPs = new ArrayList<ScanVIP>();

    public static ScanFactory getInstance() throws SoftwareModuleException {
        return s_instance;
    }

    public static void reset() {
        s_scanVIPs.clear();
    }

    // A VIP whose address has no host name, so that its string form is "/" and the address
    public ScanVIP createScanVIP(String scanName, byte[] address, int port) throws UnknownHostException {
        ScanVIP vip = new ScanVIP(scanName, InetAddress.getByAddress(address), new ScanListener(port));
        s_scanVIPs.add(vip);
        CRSFactory.changed();
        return vip;
    }

    public List<ScanVIP> getScanVIPs() throws ScanVIPException, NotExistsException {
        CRSFactory.reach(ScanVIPException::new);
        if (s_scanVIPs.isEmpty())
            throw new NotExistsException("no SCAN VIP is configured");
        return new ArrayList<ScanVIP>(s_scanVIPs);
    }
}
