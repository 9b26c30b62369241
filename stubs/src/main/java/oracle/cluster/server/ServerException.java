/*
 * Stand-in for the cluster manager's ServerException, which cannot be had.
 */
package oracle.cluster.server;

import oracle.cluster.common.ManageableEntityException;

public class ServerException extends ManageableEntityException {
    public ServerException(String message, boolean crsConnectionIssue) {
        super(message, crsConnectionIssue);
    }
}
