/*
 * Stand-in for the cluster manager's ServiceException, which cannot be had.
 */
package oracle.cluster.database;

import oracle.cluster.common.SoftwareModuleException;

public class ServiceException extends SoftwareModuleException {
    public ServiceException(String message, boolean crsConnectionIssue) {
        super(message, crsConnectionIssue);
    }
}
