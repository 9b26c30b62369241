package oracle.wlm.servercommon.exceptions;

/**
 * The infrastructure is not in the state it should be; the message is the message ID.
 */
public class WLMInfrastructureProblemException extends Exception {
    public WLMInfrastructureProblemException(String msgId) {
        super(msgId);
    }
}
