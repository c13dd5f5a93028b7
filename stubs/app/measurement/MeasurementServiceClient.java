// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package app.measurement;

public class MeasurementServiceClient {
    public static <R> R getLogger(Object... a) { return null; }
    public static <R> R getSettings(Object... a) { return null; }
    public static <R> R getPrefs(Object... a) { return null; }
    public static <R> R finishAppInstanceId(Object... a) { return null; }
    public static <R> R getCallbackDispatcher(Object... a) { return null; }
    public static IMeasurementService client;
    public static Object app;
}
