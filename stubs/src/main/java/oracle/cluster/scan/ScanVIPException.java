/*
 * Stand-in for the cluster manager's ScanVIPException, which cannot be had.
 */
package oracle.cluster.scan;

import oracle.cluster.common.ManageableEntityException;

public class ScanVIPException extends ManageableEntityException {
    public ScanVIPException(String message, boolean crsConnectionIssue) {
        super(message, crsConnectionIssue);
    }
}
