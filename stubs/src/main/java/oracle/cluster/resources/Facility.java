/*
 * Stand-in for a message facility of the cluster manager, which cannot be had: it makes the
 * messages of its IDs, such as "PRCS-1001: ...".
 */
package oracle.cluster.resources;

public class Facility {
    private final String m_name;

    public Facility(String name) {
        m_name = name;
    }

    public String getFacility() {
        return m_name;
    }

    public String message(String id, String text) {
        return m_name.toUpperCase() + "-" + id + ": " + text;
    }
}
