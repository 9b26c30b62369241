/*
 * Stand-in for the cluster manager's DatabaseException, which cannot be had.
 */
package oracle.cluster.database;

import oracle.cluster.common.SoftwareModuleException;

public class DatabaseException extends SoftwareModuleException {
    public DatabaseException(String message, boolean crsConnectionIssue) {
        super(message, crsConnectionIssue);
    }
}
