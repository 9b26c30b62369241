/*
 * Stand-in for a resource of the cluster manager, which cannot be had.
 */
package oracle.cluster.crs;

public interface CRSResource {
    enum ResourceStatus { ONLINE_ONLINE, OFFLINE_OFFLINE };

    public ResourceStatus getStatus() throws CRSException;
}
