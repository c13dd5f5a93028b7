// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package app.measurement;

public class MeasurementCore {
    public static <R> R clearConditional(Object... a) { return null; }
    public static <R> R setConditional(Object... a) { return null; }
    public static <R> R setUserPropertyNull(Object... a) { return null; }
    public static <R> R setUserProperty(Object... a) { return null; }
    public static <R> R logEventWithOrigin(Object... a) { return null; }
    public static <R> R getStore(Object... a) { return null; }
    public static <R> R ensureInitialized(Object... a) { return null; }
    /**
     * Returns null here rather than a logger, so any chained call on it throws
     * NullPointerException.
     */
    public static app.measurement.AppLogger getLogger(Object... a) { return null; }
    public static <R> R logEventForApp(Object... a) { return null; }
    public static class App { public ServiceConnection2 connection; public MeasurementUtils utils; }
    public App app;
}
