package oracle.wlm.servercommon.exceptions;

/**
 * The system is not in the state an operation needs; the message is the message ID.
 */
public class WLMUncheckedIncorrectStateException extends RuntimeException {
    public WLMUncheckedIncorrectStateException(String msgId, Throwable cause) {
        super(msgId, cause);
    }
}
