// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package app.measurement;

public class MeasurementServiceClient {
    public static app.measurement.AppLogger getLogger(Object... a) { return null; }
    public static Settings getSettings(Object... a) { return null; }
    public static Prefs getPrefs(Object... a) { return null; }
    public static <R> R finishAppInstanceId(Object... a) { return null; }
    public static Dispatcher getCallbackDispatcher(Object... a) { return null; }
    public static IMeasurementService client;
    public static Object app;
    /**
     * A fixed false here, whatever consent was granted, where the library reports the stored
     * consent state.
     */
    public static class Consent { public boolean isAnalyticsGranted() { return false; } }
    public static class IdStore { public void set(Object value) {} }
    public static class Settings { public IdStore appInstanceIdStore; public Consent getConsent() { return null; } }
    public static class Prefs { public void setAppInstanceId(Object id) {} }
    public static class Dispatcher { public void notifyAppInstanceId(Object... a) {} }
}
