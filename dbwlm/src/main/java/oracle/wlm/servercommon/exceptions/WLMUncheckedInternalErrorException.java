package oracle.wlm.servercommon.exceptions;

/**
 * A programming error; the message is the message ID.
 */
public class WLMUncheckedInternalErrorException extends RuntimeException {
    public WLMUncheckedInternalErrorException(String msgId) {
        super(msgId);
    }
}
