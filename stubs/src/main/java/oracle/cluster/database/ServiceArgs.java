/*
 * Stand-in for the cluster manager's service arguments, which cannot be had.
 */
package oracle.cluster.database;

public class ServiceArgs {
    private final ServiceCardinality m_cardinality;

    ServiceArgs(ServiceCardinality cardinality) {
        m_cardinality = cardinality;
    }

    public ServiceCardinality getServiceCardinality() {
        return m_cardinality;
    }
}
