// Compile-only stand-in for a renamed library internal named by a merged hub case (app/support/TaggedHolder, app/dispatch2/DispatchTask, app/dispatch3/TaskRunner); no behaviour.
package coroutines;

public class ProducerChannel {
    public boolean offer(Object... a) { return false; }
}
