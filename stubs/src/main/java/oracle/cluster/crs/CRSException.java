/*
 * Stand-in for the cluster manager's CRSException, which cannot be had.
 */
package oracle.cluster.crs;

import oracle.cluster.common.ManageableEntityException;

public class CRSException extends ManageableEntityException {
    public CRSException(String message, boolean crsConnectionIssue) {
        super(message, crsConnectionIssue);
    }
}
