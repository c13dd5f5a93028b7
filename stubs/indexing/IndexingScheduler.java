// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package indexing;

public class IndexingScheduler {
    public static <R> R timerOf(Object... a) { return null; }
    public static <R> R tag(Object... a) { return null; }
    public static <R> R buildRequest(Object... a) { return null; }
    public static <R> R send(Object... a) { return null; }
    public static Object lastHash;
    public static Object timer;
}
