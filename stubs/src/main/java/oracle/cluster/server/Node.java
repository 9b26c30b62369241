/*
 * Stand-in for a node of the cluster manager, which cannot be had.
 */
package oracle.cluster.server;

public class Node {
    private final String m_name;

    Node(String name) {
        m_name = name;
    }

    public String getName() {
        return m_name;
    }
}
