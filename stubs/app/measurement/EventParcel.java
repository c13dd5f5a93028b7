// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package app.measurement;

public class EventParcel {
    public EventParcel(Object... a) {}
    public static Object name;
    public static Object origin;
    public static Object timestamp;
    public static class Params { public android.os.Bundle params; }
    public Params params;
}
