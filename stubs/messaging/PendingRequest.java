// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package messaging;

public class PendingRequest {
    public static <R> R fail(Object... a) { return null; }
    public static int requestId;
}
