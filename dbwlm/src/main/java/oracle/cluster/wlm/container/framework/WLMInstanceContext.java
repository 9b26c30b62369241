/*
 * Stand-in for the context that the container, which cannot be had, hands to each WLM instance:
 * its system ID, logger, time source and test hook dispatcher.
 */
package oracle.cluster.wlm.container.framework;

import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.servercommon.util.TestHookDispatcher;
import oracle.wlm.util.TimeSource;

public class WLMInstanceContext {
    private final String m_systemID;

    private final WLMLogger m_logger;

    private final TimeSource m_timeSource;

    private final TestHookDispatcher m_testHookDispatcher;

    public WLMInstanceContext(String systemID, WLMLogger logger, TimeSource timeSource,
        TestHookDispatcher testHookDispatcher) {
        m_systemID = systemID;
        m_logger = logger;
        m_timeSource = timeSource;
        m_testHookDispatcher = testHookDispatcher;
    }

    public String getSystemID() {
        return m_systemID;
    }

    public WLMLogger getLogger() {
        return m_logger;
    }

    public TimeSource getTimeSource() {
        return m_timeSource;
    }

    public TestHookDispatcher getTestHookDispatcher() {
        return m_testHookDispatcher;
    }
}
