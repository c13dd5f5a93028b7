// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package events;

public class EventStore {
    public static <R> R addEvent(Object... a) { return null; }
    public static Object inFlightEvents;
    public static Object broadcaster;
    public static String packageName;
    public java.util.List events;
}
