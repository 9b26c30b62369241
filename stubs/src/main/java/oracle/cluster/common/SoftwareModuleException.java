/*
 * Stand-in for the cluster manager's SoftwareModuleException, which cannot be had.
 */
package oracle.cluster.common;

public class SoftwareModuleException extends ManageableEntityException {
    public SoftwareModuleException(String message, boolean crsConnectionIssue) {
        super(message, crsConnectionIssue);
    }
}
