/*
 * Stand-in for a server of the cluster manager, which cannot be had: here the server is its node.
 */
package oracle.cluster.server;

public class Server extends Node {
    Server(String name) {
        super(name);
    }

    public String getUserAssignedName() {
        return getName();
    }
}
