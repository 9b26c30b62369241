/*
 * Stand-in for the message IDs of the cluster manager's server pool facility, which cannot be had.
 */
package oracle.cluster.resources;

public enum PrCsMsgID {
    INVALID_NAME("1001"), INVALID_MIN_SIZE("1002"), INVALID_MAX_SIZE("1003"), INVALID_IMPORTANCE("1004");

    public static final Facility facility = new Facility("PrCs");

    private final String m_id;

    PrCsMsgID(String id) {
        m_id = id;
    }

    public String getID() {
        return m_id;
    }

    public String message(String text) {
        return facility.message(m_id, text);
    }
}
