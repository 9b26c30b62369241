package oracle.wlm.servercommon.exceptions;

/**
 * The infrastructure cannot be used; the message is the message ID.
 */
public class WLMUncheckedInfrastructureProblemException extends RuntimeException {
    public WLMUncheckedInfrastructureProblemException(String msgId) {
        super(msgId);
    }

    public WLMUncheckedInfrastructureProblemException(String msgId, Throwable cause) {
        super(msgId, cause);
    }
}
