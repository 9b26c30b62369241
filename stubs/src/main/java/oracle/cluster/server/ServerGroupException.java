/*
 * Stand-in for the cluster manager's ServerGroupException, which cannot be had.
 */
package oracle.cluster.server;

import oracle.cluster.common.ManageableEntityException;

public class ServerGroupException extends ManageableEntityException {
    public ServerGroupException(String message, boolean crsConnectionIssue) {
        super(message, crsConnectionIssue);
    }
}
