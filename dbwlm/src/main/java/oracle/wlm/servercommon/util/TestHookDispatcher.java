package oracle.wlm.servercommon.util;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Calls the test hook set for a location, if any, with the arguments passed there.
 */
public class TestHookDispatcher {
    private final Map<TestHookLocation, Consumer<Object[]>> m_hooks = new EnumMap<TestHookLocation, Consumer<Object[]>>(
        TestHookLocation.class);

    public void setHook(TestHookLocation location, Consumer<Object[]> hook) {
        m_hooks.put(location, hook);
    }

    public void invoke(TestHookLocation location, Object... args) {
        Consumer<Object[]> hook = m_hooks.get(location);
        if (hook != null) {
            hook.accept(args);
        }
    }
}
