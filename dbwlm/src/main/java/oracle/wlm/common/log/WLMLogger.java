/*
 * Wraps a java.util.logging Logger, looked up by name, behind three levels of its own. Each level
 * carries the JDK Level it maps to, and every call hands that Level straight to the wrapped
 * logger.
 */
package oracle.wlm.common.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A logger over java.util.logging.
 */
public class WLMLogger {
    public enum WLMLogLevel {
        FINEST(Level.FINEST), CONFIG(Level.CONFIG), SEVERE(Level.SEVERE);

        private final Level m_level;

        WLMLogLevel(Level level) {
            m_level = level;
        }
    }

    private final Logger m_logger;

    public WLMLogger(String name) {
        m_logger = Logger.getLogger(name);
    }

    public void log(WLMLogLevel level, String msg) {
        m_logger.log(level.m_level, msg);
    }

    public void log(WLMLogLevel level, String msg, Throwable t) {
        m_logger.log(level.m_level, msg, t);
    }

    public boolean isLoggable(WLMLogLevel level) {
        return m_logger.isLoggable(level.m_level);
    }

    /**
     * The logger's own name stands in the source-class slot, so exit records name the logger and
     * not the caller; the JDK logs exiting at FINER.
     */
    public void exiting(String method, String msg) {
        m_logger.exiting(m_logger.getName(), method, msg);
    }
}
