// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package orchestrator;

import java.util.Map;
public class TaskQueue {
    public static <R> R enqueue(Object... a) { return null; }
    public static Object lock;
    public static java.util.Map pending;
}
