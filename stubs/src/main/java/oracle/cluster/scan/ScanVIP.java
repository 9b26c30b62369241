/*
 * Stand-in for a SCAN VIP of the cluster manager, which cannot be had.
 */
package oracle.cluster.scan;

import java.net.InetAddress;

public class ScanVIP {
    private final String m_scanName;

    private final InetAddress m_address;

    private final ScanListener m_listener;

    ScanVIP(String scanName, InetAddress address, ScanListener listener) {
        m_scanName = scanName;
        m_address = address;
        m_listener = listener;
    }

    public String getScanName() {
        return m_scanName;
    }

    public InetAddress address() {
        return m_address;
    }

    public ScanListener listener() {
        return m_listener;
    }
}
