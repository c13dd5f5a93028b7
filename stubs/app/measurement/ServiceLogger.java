// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package app.measurement;

public class ServiceLogger {
    public static <R> R beginUpload(Object... a) { return null; }
    public void checkState() {}
    public static <R> R ensureInitialized(Object... a) { return null; }
}
