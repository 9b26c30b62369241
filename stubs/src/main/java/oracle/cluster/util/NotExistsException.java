/*
 * Stand-in for the cluster manager's NotExistsException, which cannot be had: an entity asked for
 * is not configured.
 */
package oracle.cluster.util;

public class NotExistsException extends Exception {
    public NotExistsException(String message) {
        super(message);
    }
}
