package oracle.wlm.dbwlm.srvm;

/**
 * The cluster manager could not be reached.
 */
public class CommunicationException extends Exception {
    public CommunicationException() {
    }

    public CommunicationException(Throwable cause) {
        super(cause);
    }
}
