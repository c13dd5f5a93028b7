// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package app.measurement;

public class AppLogger {
    public static <R> R asLogValue(Object... a) { return null; }
    public static Object warn;
    public static Object error;
    public static Object info;
    public static Object verbose;
}
