// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package app.measurement;

public class AppLogger {
    public static <R> R asLogValue(Object... a) { return null; }
    public static class Channel { public void log(Object... a) {} public void logWith(Object... a) {} public void logWithArgs(Object... a) {} }
    public Channel error;
    public Channel warn;
    public Channel info;
    public Channel verbose;
    public Channel debug;
}
