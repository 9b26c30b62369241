/*
 * Stand-in for the cluster manager's InstanceException, which cannot be had.
 */
package oracle.cluster.database;

import oracle.cluster.common.SoftwareModuleException;

public class InstanceException extends SoftwareModuleException {
    public InstanceException(String message, boolean crsConnectionIssue) {
        super(message, crsConnectionIssue);
    }
}
