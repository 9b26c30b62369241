package oracle.wlm.dbwlm.srvm;

/**
 * The cluster manager's infrastructure failed.
 */
public class InfrastructureException extends Exception {
    public InfrastructureException() {
    }

    public InfrastructureException(Throwable cause) {
        super(cause);
    }
}
