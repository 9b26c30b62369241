package oracle.wlm.util;

/**
 * The wall clock; a test may give its own time.
 */
public class TimeSource {
    public long getTimeInMillis() {
        return System.currentTimeMillis();
    }
}
