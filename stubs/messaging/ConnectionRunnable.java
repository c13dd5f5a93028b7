// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package messaging;

public class ConnectionRunnable implements Runnable {
    public ConnectionRunnable(Object... a) {}
    public void run() {}
}
