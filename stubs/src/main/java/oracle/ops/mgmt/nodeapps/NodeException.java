/*
 * Stand-in for the cluster manager's NodeException, which cannot be had.
 */
package oracle.ops.mgmt.nodeapps;

public class NodeException extends Exception {
    public NodeException(String message) {
        super(message);
    }
}
