// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package indexing;

import java.util.Timer;
public class IndexingScheduler {
    public static java.util.Timer timerOf(Object... a) { return null; }
    public static <R> R tag(Object... a) { return null; }
    public static <R> R buildRequest(Object... a) { return null; }
    public static <R> R send(Object... a) { return null; }
    public static Object lastHash;
    public static Object timer;
}
