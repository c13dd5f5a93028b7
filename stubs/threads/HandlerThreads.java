// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package threads;

public class HandlerThreads {
    public static WorkerThread get(Object... a) { return null; }
    public static class WorkerThread { public android.os.Handler handler; }
}
