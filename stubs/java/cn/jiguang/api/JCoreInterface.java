// Stand-in for JCore: the report time is the device clock.
package cn.jiguang.api;

public final class JCoreInterface {
    private JCoreInterface() {
    }

    /** Current time in seconds. */
    public static long getReportTime() {
        return System.currentTimeMillis() / 1000L;
    }
}
