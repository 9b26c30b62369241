package oracle.wlm.dbwlm.srvm;

/**
 * The cluster's state is not what the call expected: what it names does not exist, or changed.
 */
public class StateChangeException extends Exception {
    public StateChangeException() {
    }

    public StateChangeException(Throwable cause) {
        super(cause);
    }
}
