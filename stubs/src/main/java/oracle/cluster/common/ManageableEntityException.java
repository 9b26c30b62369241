/*
 * Stand-in for the cluster manager's ManageableEntityException, which cannot be had: the base of
 * its checked exceptions, telling whether the cluster could not be reached.
 */
package oracle.cluster.common;

public class ManageableEntityException extends Exception {
    private final boolean m_crsConnectionIssue;

    public ManageableEntityException(String message, boolean crsConnectionIssue) {
        super(message);
        m_crsConnectionIssue = crsConnectionIssue;
    }

    public boolean hasCRSConnectionIssue() {
        return m_crsConnectionIssue;
    }
}
