/*
 * Stand-in for the cluster manager's ScanListenerException, which cannot be had.
 */
package oracle.cluster.scan;

import oracle.cluster.common.ManageableEntityException;

public class ScanListenerException extends ManageableEntityException {
    public ScanListenerException(String message, boolean crsConnectionIssue) {
        super(message, crsConnectionIssue);
    }
}
