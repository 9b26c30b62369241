/*
 * Stand-in for a SCAN listener of the cluster manager, which cannot be had.
 */
package oracle.cluster.scan;

import oracle.cluster.crs.CRSFactory;

public class ScanListener {
    private final int m_port;

    ScanListener(int port) {
        m_port = port;
    }

    public int getPort() throws ScanListenerException {
        CRSFactory.reach(ScanListenerException::new);
        return m_port;
    }
}
