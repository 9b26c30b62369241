package oracle.wlm.rulefacts;

/**
 * A server and the id of the server pool it is in.
 */
public class Machine {
    private final String m_machineId;

    private final String m_spId;

    public Machine(String machineId, String spId) {
        m_machineId = machineId;
        m_spId = spId;
    }

    public String getMachineId() {
        return m_machineId;
    }

    public String getSpId() {
        return m_spId;
    }

    public String toString() {
        return "machine " + m_machineId + " in " + m_spId;
    }
}
