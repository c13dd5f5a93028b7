// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package app.measurement;

public class MeasurementStore {
    public static <R> R ensureInitialized(Object... a) { return null; }
    public static <R> R checkNotOnMain(Object... a) { return null; }
    public static <R> R getConverter(Object... a) { return null; }
    public static app.measurement.AppLogger getLogger(Object... a) { return null; }
    public static DatabaseHelper getDatabaseHelper(Object... a) { return null; }
    public static <R> R getWritableDatabase(Object... a) { return null; }
    public static Object app;
    public static class DatabaseHelper { public String toDbKey(String key) { return key; } }
}
