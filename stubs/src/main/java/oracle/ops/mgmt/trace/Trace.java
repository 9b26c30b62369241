/*
 * Stand-in for the cluster manager's trace, which cannot be had: formats each message and writes
 * it to standard error.
 */
package oracle.ops.mgmt.trace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Trace {
    private Trace() {
    }

    public static void out(String format, Object... args) {
        System.err.print(String.format(format, args));
    }

    // At least one argument after the format, so that out(format, arg) is never taken for this one
    public static void out(String tag, String format, Object arg, Object... args) {
        List<Object> all = new ArrayList<Object>();
        all.add(arg);
        all.addAll(Arrays.asList(args));
        System.err.print(tag + ": " + String.format(format, all.toArray()));
    }

    public static void out(int level, String format, Object... args) {
        System.err.print(String.format(format, args));
    }
}
