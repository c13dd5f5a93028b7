// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package app.measurement;

public class MeasurementRuntime {
    public static <R> R requireInit(Object... a) { return null; }
    public static <R> R requireNonNull(Object... a) { return null; }
    public static <R> R isEnabled(Object... a) { return null; }
    public static <R> R requireReady(Object... a) { return null; }
    public static ServiceLogger logger;
    public static AppLogger appLogger;
    public static MeasurementUtils utils;
    public static PreferenceStore store;
    public static Object config;
    public static ServiceBridge bridge;
    public static Object context;
    public static EventFormatter formatter;
}
