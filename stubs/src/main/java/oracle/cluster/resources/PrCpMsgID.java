/*
 * Stand-in for the message IDs of the cluster manager's policy facility, which cannot be had.
 */
package oracle.cluster.resources;

public enum PrCpMsgID {
    INVALID_PARAMETER("1101"), POLICYSET_INPUT_VALIDATION_FAILED("1102");

    public static final Facility facility = new Facility("PrCp");

    private final String m_id;

    PrCpMsgID(String id) {
        m_id = id;
    }

    public String getID() {
        return m_id;
    }

    public String message(String text) {
        return facility.message(m_id, text);
    }
}
